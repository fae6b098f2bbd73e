/*
 * Lists videos in a RecyclerView with per-row play, delete, properties and share actions. Rows are
 * counted and bound from videos, which is set through setVideos. The constructor's list becomes
 * both playlist and filteredVideos. Removals go to filteredVideos, and the menu actions read
 * playlist by the row's position. A row click passes playlist to VideoPlayerActivity through the
 * hosting VideoListActivity, and the row's menu button opens a popup handled by PopupMenuCallback.
 * setContext has to be called before any of these actions, since the constructor leaves context
 * unset.
 */
package app.video.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.VideoListActivity;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.VideoPlayerActivity;
import zalbelio.fullhdvideoplayer.videoplayer.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.Video;
import util.DialogListeners;
import util.PlaylistHolder;
import util.ThumbnailLoader;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Source of the row count and of the bound rows; it stays empty until setVideos is called.
     */
    List<Video> videos = new ArrayList<>();


    private List<Video> filteredVideos= new ArrayList<>();

    public List<Video> playlist = new ArrayList<>();


    /**
     * The same list object becomes both playlist and filteredVideos, so removing from
     * filteredVideos also shrinks playlist.
     */
    public VideoListAdapter(List<Video> videos) {

        this.playlist = videos;
        this.filteredVideos= videos;
    }





    /**
     * Deletes in order: the MediaStore entry, then the file on disk if it is still there, then the
     * adapter row at position.
     */
    public void deleteVideo(Video video, int position) {
        File file = new File(video.getPath());

        // Define the selection arguments
        String selection = MediaStore.Files.FileColumns.DATA + "=?";
        // The MediaStore row is matched by the DATA column, which holds the file's absolute path.
        String[] selectionArgs = new String[]{file.getAbsolutePath()};

        // Delete the file from the MediaStore using the content URI
        ContentResolver contentResolver = context.getContentResolver();
        Uri filesUri = MediaStore.Files.getContentUri("external");

        // Delete the file from MediaStore
        contentResolver.delete(filesUri, selection, selectionArgs);

        // If the file still exists, delete the file itself
        if (file.exists()) {
            // Reached only when the MediaStore delete did not already remove the file.
            file.delete();
        }

        // Remove the item from the adapter
        removeItem(position);
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted appcompat classes, hence the lint
     * suppression. They are used so that setForceShowIcon can show the menu's icons.
     */
    @SuppressLint("RestrictedApi")
    public void showPopupMenu(ImageView menuView, int position) {
        MenuBuilder popupMenu = new MenuBuilder(context);
        MenuInflater menuInflater = new MenuInflater(context);
        menuInflater.inflate(R.menu.detailvideopopup, popupMenu);


        MenuPopupHelper popup = new MenuPopupHelper(context, popupMenu, menuView);
        popup.setForceShowIcon(true);
        // The callback keeps the position from the moment the menu was opened.
        popupMenu.setCallback(new PopupMenuCallback(this, position));
        popup.show();
    }

    public void removeItem(int position) {
        // Removes from filteredVideos, which is the same list as playlist when it came from the
        // constructor.
        filteredVideos.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from position onward so that their click listeners, which hold the
        // position from their last bind, get the shifted value. For example, removing at 1 from
        // five rows leaves four and rebinds starting at 1.
        notifyItemRangeChanged(position, filteredVideos.size());
    }



    /**
     * Only replaces the reference; no notify call follows here.
     */
    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VideoViewHolder videoHolder = (VideoViewHolder) holder;

        // Rows come from videos, while the click handlers below index playlist with the same
        // position.
        Video video = videos.get(position);

        videoHolder.nameView.setText(video.getName());

        videoHolder.durationView.setText(video.getDuration());

        ThumbnailLoader.load(videoHolder.thumbnailView,video.getPath());


        videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires context to be a VideoListActivity, which shows an ad before opening the
                // player at this position.
                Intent intent1 = new Intent(context, VideoPlayerActivity.class);
                // The cast requires playlist to be Serializable, as ArrayList is; other List types
                // throw ClassCastException here.
                intent1.putExtra("list", (Serializable) playlist);
                intent1.putExtra("position",position);

                // The same list is also stored in the static PlaylistHolder field, which is shared
                // across the process.
                PlaylistHolder.playlist = playlist;

                ((VideoListActivity)context).showAdThenOpen(intent1,context);



            }
        });

        videoHolder.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showPopupMenu(videoHolder.menuView,position);

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item2,parent,false));
    }

    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView durationView;
        ImageView thumbnailView;
        ImageView menuView;
        CheckBox checkBox;


        public VideoViewHolder(View v){
            super(v);

            nameView=v.findViewById(R.id.fullhdvideoplayer_nameOfVideo);
            durationView=v.findViewById(R.id.fullhdvideoplayer_durationOfVideo);
            menuView=v.findViewById(R.id.fullhdvideoplayer_extraVideoList);
            checkBox=v.findViewById(R.id.fullhdvideoplayer_deleteCheck);
            thumbnailView=v.findViewById(R.id.fullhdvideoplayer_thumbOfImage);

        }

    }

    /**
     * Handles the popup's choices for the one row it was created for, always reading that row from
     * the adapter's playlist.
     */
    class PopupMenuCallback implements MenuBuilder.Callback {
        final VideoListAdapter adapter;
        final int position;

        PopupMenuCallback(VideoListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // Handled items return true; any other id returns false so the menu can pass it on.
            int itemId = item.getItemId();
            if (itemId == R.id.delete) {
                // Delete asks for confirmation in an untitled custom dialog. Only the yes button
                // deletes; touching outside or pressing no just closes it.
                Dialog dialog = new Dialog(adapter.context, R.style.MyDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.delete_dailog);
                // A transparent window leaves only the layout's own background visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);

                dialog.findViewById(R.id.delete_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Uses the position captured when the menu opened and reads the video from
                        // playlist before deleteVideo removes the row.
                        adapter.deleteVideo(adapter.playlist.get(position), position);
                        dialog.dismiss();
                        Toast.makeText(adapter.context, "Successfully Deleted", Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.findViewById(R.id.delete_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
                return true;
            }
            else if (itemId == R.id.properties) {
                // Properties fills five text fields of properties_dialog from the playlist entry
                // and shows them in an alert with one OK button.
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                LayoutInflater inflater = LayoutInflater.from(adapter.context);
                builder.setTitle("Properties");
                View view = inflater.inflate(R.layout.properties_dialog, null);
                ((TextView) view.findViewById(R.id.filename)).setText(adapter.playlist.get(position).getName());
                ((TextView) view.findViewById(R.id.videoDuration)).setText(adapter.playlist.get(position).getDuration());
                ((TextView) view.findViewById(R.id.fileSize)).setText(adapter.playlist.get(position).getSize());
                ((TextView) view.findViewById(R.id.fileLocation)).setText(adapter.playlist.get(position).getPath());
                ((TextView) view.findViewById(R.id.createdDate)).setText(adapter.playlist.get(position).getCreatedDate());
                builder.setView(view);
                builder.setPositiveButton("OK", DialogListeners.okListener);
                builder.show();
                return true;
            }
            else if (itemId == R.id.share) {
                // Share sends the file as a content URI from FileProvider under the package name
                // plus ".provider". A provider with that authority must cover the file's location.
                // The video name goes in both the text and the subject.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", new File(adapter.playlist.get(position).getPath())));
                intent.putExtra(Intent.EXTRA_TEXT, adapter.playlist.get(position).getName());
                intent.putExtra(Intent.EXTRA_SUBJECT, adapter.playlist.get(position).getName());
                adapter.context.startActivity(Intent.createChooser(intent, "Share Video"));
                return true;
            }

            return false;
        }

        /**
         * Menu mode changes need no handling.
         */
        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }
}
