/*
 * Shows folders in a RecyclerView. Rows are counted and bound from filteredFolders, while the
 * folders field is the old side of the DiffUtil diff in updateFolders. Binding a row sets its name
 * and video count. A click builds an intent for VideoListActivity with the folder's id and name
 * and hands it to the hosting FolderListActivity.
 */
package app.video.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.FolderListActivity;
import zalbelio.fullhdvideoplayer.videoplayer.AppData.Activity.VideoListActivity;
import zalbelio.fullhdvideoplayer.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import model.Folder;
import util.FolderDiffCallback;
import util.FolderLoader;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    public java.util.List<Folder> folders = new ArrayList<>();
    List<Folder> filteredFolders = new ArrayList<>();

    /**
     * Replaces the row source without notifying the adapter, so the caller has to trigger the
     * refresh.
     */
    public void setFilteredFolders(List<Folder> filteredFolders) {
        this.filteredFolders = filteredFolders;
    }


    Context context;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {

        // Rows are counted and bound from filteredFolders.
        return filteredFolders.size();
    }


    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {


        // Each bind runs a new FolderLoader and stores its result in folders, but the row itself
        // still comes from filteredFolders.
        FolderLoader folderLoader =new FolderLoader(context);

        folders =folderLoader.loadFolders();

        Folder folder = filteredFolders.get(position);

        if (folder.getName()==null){

            holder.nameView.setText("Internal Storage");
        }else {

            holder.nameView.setText(folder.getName());
        }

        // A folder with 12 videos shows the text "12 Videos".
        holder.durationView.setText(folder.getVideoCount()+" Videos");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // The context must be a FolderListActivity, because the click casts it to one so
                // it can show the ad before starting the video list.
                Intent intent1 = new Intent(context, VideoListActivity.class);

                intent1.putExtra("id", folder.getId());

                intent1.putExtra("name", folder.getName());


                ((FolderListActivity)context).showAdThenStart(intent1,context);

            }
        });

    }

    public void updateFolders(List<Folder> newFolders) {
        // The diff is computed before folders is cleared, because DiffUtil reads the old list
        // while calculating.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FolderDiffCallback(folders, newFolders));
        folders.clear();
        folders.addAll(newFolders);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_album,parent, false));
    }

    public  class FolderViewHolder extends  RecyclerView.ViewHolder{

        TextView nameView;
        TextView durationView;

        public FolderViewHolder(View v){
            super(v);

            nameView=v.findViewById(R.id.name);
            durationView=v.findViewById(R.id.duration);

        }

    }
}
