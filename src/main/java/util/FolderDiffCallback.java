/*
 * Tells DiffUtil how to match two folder lists, which it reads by index through the four
 * overrides. Both lists are only read, and they must not change while the diff runs.
 */
package util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import model.Folder;

/**
 * Folders are the same item when their bucket ids match, and unchanged when name and count match.
 */
public class FolderDiffCallback extends DiffUtil.Callback {

    private final List<Folder> oldList;
    private final List<Folder> newList;

    public FolderDiffCallback(List<Folder> oldList, List<Folder> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the bucket id alone, and Objects.equals makes two null ids match instead of
        // throwing.
        return Objects.equals(oldList.get(oldItemPosition).getId(), newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Folder oldFolder = oldList.get(oldItemPosition);
        Folder newFolder = newList.get(newItemPosition);
        // Only called for pairs already matched by id, so the id is not compared again. For
        // example, the same id with a count of 2 then 3 is one changed row, not a removal plus an
        // insertion.
        return Objects.equals(oldFolder.getName(), newFolder.getName())
                && oldFolder.getVideoCount() == newFolder.getVideoCount();
    }
}
