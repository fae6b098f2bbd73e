/*
 * Binds each MoreAppItem of the given list to a more_app_item row. The name is set at once, and
 * the icon arrives later from a Volley ImageRequest put on MyApplication's shared queue. A click
 * opens the item's link with an ACTION_VIEW intent. The list is stored as passed, not copied, so
 * the row count and contents follow whatever that list holds when RecyclerView next asks.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.List;

import model.MoreAppItem;
import zalbelio.fullhdvideoplayer.videoplayer.R;
import zalbelio.fullhdvideoplayer.videoplayer.SplashData.MyApplication;

/**
 * One row per app of the more-apps feed: its icon and name; a tap opens its link.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {

    private final Context context;
    private final List<MoreAppItem> apps;

    /**
     * context starts the link activity, so it should be an Activity.
     */
    public MoreAppsAdapter(Context context, List<MoreAppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // Declared final so the click listener below can still read this item when the row is
        // tapped.
        final MoreAppItem app = apps.get(position);
        holder.nameView.setText(app.getAppName());

        // Copied to a final local so the anonymous listener can use it. Passing 0 for max width
        // and height below asks Volley to decode the image at full size, and RGB_565 uses two
        // bytes per pixel.
        final ImageView iconView = holder.iconView;
        // A failed download leaves the icon as it is, so no error listener is needed.
        ImageRequest request = new ImageRequest(app.getAppImage(), new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                iconView.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, null);
        // Queued with the tag more_apps on the application-wide queue. The reply is delivered
        // later, so the icon may appear after the row is already on screen.
        MyApplication.getInstance().addToRequestQueue(request, "more_apps");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppLink())));
            }
        });
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;

        public AppViewHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.more_app_icon);
            nameView = v.findViewById(R.id.more_app_name);
        }
    }
}
