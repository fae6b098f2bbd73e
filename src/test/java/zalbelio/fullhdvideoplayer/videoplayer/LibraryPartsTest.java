/*
 * Tests four library parts in isolation: the binder base classes, the executor factory holder,
 * RippleUtils, and the Dimens and Drawables id tables. Stub and Proxy share DESCRIPTOR. Proxy is
 * built directly on a Stub instance as its IBinder, so Proxy.send reaches Stub.handleTransaction
 * in-process.
 */
package zalbelio.fullhdvideoplayer.videoplayer;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import app.binder.BinderStub;
import app.binder.ExecutorFactoryHolder;
import app.binder.RemoteInterfaceProxy;
import app.compat.RippleUtils;
import app.res.Dimens;
import app.res.Drawables;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Both sides pass this token to their base class. A transaction whose parcel lacks it is
     * refused before handleTransaction runs.
     */
    static final String DESCRIPTOR = "test.IEcho";

    static class Stub extends BinderStub {
        /**
         * Holds the last int read. It staying at 42 after the raw call shows that the refused call
         * never reached handleTransaction.
         */
        int received;

        Stub() {
            super(DESCRIPTOR);
        }

        @Override
        protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
            received = data.readInt();
            // Written so that the caller's reply parcel reports success instead of an exception.
            reply.writeNoException();
            return true;
        }
    }

    static class Proxy extends RemoteInterfaceProxy {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        void send(int value) throws RemoteException {
            Parcel p = newRequestParcel();
            // The value goes after whatever newRequestParcel already put into the parcel. The Stub
            // ignores the code 1 that transact passes.
            p.writeInt(value);
            transact(1, p);
        }
    }

    /** The stub answers a proxy call carrying the interface token and refuses a call without it. */
    @Test
    public void binderChecksInterfaceToken() throws Exception {
        Stub stub = new Stub();
        new Proxy(stub).send(42);
        assertEquals(42, stub.received);

        // A parcel built by hand, without newRequestParcel, so it carries the value 7 but not the
        // token.
        Parcel raw = Parcel.obtain();
        raw.writeInt(7);
        Parcel reply = Parcel.obtain();
        stub.transact(1, raw, reply, 0);
        // The reply must be rewound before reading. readException then rethrows the
        // SecurityException the stub wrote.
        reply.setDataPosition(0);
        assertThrows(SecurityException.class, reply::readException);
        assertEquals(42, stub.received);
    }

    /** The default executor factory runs tasks on threads from the given ThreadFactory. */
    @Test
    public void executorUsesGivenThreadFactory() throws Exception {
        ExecutorService executor = ExecutorFactoryHolder.getFactory().createExecutor(0, r -> new Thread(r, "from-factory"), 1);
        // The task returns the name of the thread running it, so the value proves that the thread
        // came from the given factory.
        assertEquals("from-factory", executor.submit(() -> Thread.currentThread().getName()).get());
        executor.shutdown();
    }

    /** RippleUtils: null gives a transparent list, a list comes back as is; active-enabled needs both enabled and pressed. */
    @Test
    public void rippleUtilsRules() {
        // A null list is replaced by a transparent one.
        assertEquals(Color.TRANSPARENT, RippleUtils.sanitizeColorStateList(null).getDefaultColor());
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        assertSame(red, RippleUtils.sanitizeColorStateList(red));
        // Both attributes must be present. Either one alone, or an empty state set, gives false.
        int enabled = android.R.attr.state_enabled, pressed = android.R.attr.state_pressed;
        assertTrue(RippleUtils.hasActiveEnabledState(new int[]{enabled, pressed}));
        assertFalse(RippleUtils.hasActiveEnabledState(new int[]{pressed}));
        assertFalse(RippleUtils.hasActiveEnabledState(new int[]{enabled}));
        assertFalse(RippleUtils.hasActiveEnabledState(new int[]{}));
    }

    /** The id tables' blank finals hold their documented values and no two fields of a table share a value. */
    @Test
    public void resTablesHoldDistinctValues() throws Exception {
        assertEquals(2131099678, Dimens.abc_cascading_menus_min_smallest_width);
        assertEquals(2131099679, Dimens.abc_config_prefDialogWidth);
        assertEquals(2131165190, Drawables.abc_ab_share_pack_mtrl_alpha);
        for (Class<?> table : new Class<?>[]{Dimens.class, Drawables.class}) {
            Set<Integer> values = new HashSet<>();
            // getInt(null) reads each static field. HashSet.add returns false on a repeated value,
            // and the message names the offending table and field.
            for (Field f : table.getDeclaredFields()) {
                assertTrue(table.getSimpleName() + "." + f.getName(), values.add(f.getInt(null)));
            }
        }
    }
}
