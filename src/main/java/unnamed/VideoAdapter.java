/*
 * Feeds the video picker's grid from dataList and builds each cell through PhotoAdapter's Holder,
 * so photo and video cells share one layout. Each getView reads the video's frame, sizes the cell
 * and marks its selection. A caller can set columnWidth after construction; while it is unset, the
 * cell side falls back to a third of the screen width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melrano.securefile.R;

import java.util.ArrayList;

/**
 * The video picker's grid: square cells of columnWidth showing each video's frame (a play mark
 * when none can be read) and a check on the selected ones. The grid reports taps itself, so
 * listener (as in PhotoAdapter's grid use) is only held and cleared.
 */
public class VideoAdapter extends BaseAdapter {
    public final Context context;
    public ArrayList<VideoItem> dataList;
    public int columnWidth;
    public PhotoSelectionListener listener;

    public VideoAdapter(Context context, ArrayList<VideoItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /** A frame of the video at path, or null when none can be read. */
    public static Bitmap thumbnail(String path) {
        // A null path returns null without calling ThumbnailUtils, and a RuntimeException from it
        // also becomes null, so callers get either a bitmap or null.
        try {
            return path == null ? null
                    : ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated into a new Holder; a recycled cell's tag is read back as its
        // Holder.
        PhotoAdapter.Holder holder = convertView == null
                ? new PhotoAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false))
                : (PhotoAdapter.Holder) convertView.getTag();
        VideoItem item = dataList.get(position);
        // Example: with columnWidth still 0 on a screen 1080 px wide, each cell is 360 px square.
        int side = columnWidth > 0 ? columnWidth : context.getResources().getDisplayMetrics().widthPixels / 3;
        // The frame is read again on every bind, on the thread that calls getView.
        holder.showImage(side, false, thumbnail(item.path), R.drawable.play);
        holder.showSelected(item.selected);
        return holder.itemView;
    }
}
