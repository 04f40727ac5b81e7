/*
 * Reuses the photos trash for videos by swapping the table and the title, and plays a tapped video
 * instead of showing it.
 */
package unnamed;

import android.content.Intent;

import com.melrano.securefile.R;
import com.melrano.securefile.activity.PlayerActivity;

/** The videos trash: the photos trash over tabVideo, where a tap plays the video. */
public class TrashVideosFragment extends TrashPhotosFragment {

    /**
     * Runs after the TrashPhotosFragment constructor, so these values overwrite tabImage and the
     * photos title.
     */
    public TrashVideosFragment() {
        table = "tabVideo";
        titleRes = R.string.tital_hide_videos_trash;
    }

    @Override
    public void openItem(int position) {
        Intent intent = new Intent(this.context, PlayerActivity.class);
        intent.putExtra("filepath", items.get(position).path);
        startActivity(intent);
    }
}
