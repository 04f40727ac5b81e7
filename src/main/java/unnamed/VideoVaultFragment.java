/*
 * Turns the hidden-photos screen into the hidden-videos screen by swapping its vault helper for
 * VideoVault, which answers the image calls from the video table. setupViews installs that helper
 * before the base loads anything, then hides the bottom bar and fixes the list at one column.
 * Outside selection a tap plays the video, and the trash menu entry opens the videos trash.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.melrano.securefile.R;
import com.melrano.securefile.activity.PlayerActivity;
import com.melrano.securefile.activity.TrashActivity;

import java.util.ArrayList;

/**
 * Hidden-video screen: the Photos screen with its list, selection, sort, unhide and delete, over
 * the vault's video table (VideoVault), as a list. A tap plays the video, the trash entry opens the videos
 * trash, and there is no import or take bar.
 */
public class VideoVaultFragment extends PhotoVaultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base builds the screen; only the toolbar title changes afterwards, and only when the
        // base set up an action bar.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (supportActionBar != null) {
            ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle(R.string.tital_hide_videos);
        }
        return view;
    }

    @Override
    public void setupViews() {
        // Set before super.setupViews, so every read and write the base makes goes to the video
        // table.
        fileVaultHelper = new VideoVault(context);
        super.setupViews();
        // Hides the import and take bar that the base sets up.
        bottomLayout.setVisibility(View.GONE);
        // Videos have no preview to tell them apart: always a list with their names.
        layoutManager.setSpanCount(1);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Because setupViews fixes the column count, the list/grid toggle is hidden; the base's
        // version is not called.
        menu.findItem(R.id.action_list_to_grid).setVisible(false);
    }

    @Override
    public void onItemClick(int position) {
        // During selection a tap still goes to the base handler; only outside selection does a tap
        // start the player with the item's path.
        if (selectionMode) {
            super.onItemClick(position);
        } else {
            Intent intent = new Intent(context, PlayerActivity.class);
            intent.putExtra("filepath", photoItems.get(position).path);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Takes over the trash entry so it opens TrashActivity with type "trashvideos" under
        // request code 120; every other item goes to the base.
        if (item.getItemId() == R.id.action_open_recover) {
            Intent intent = new Intent(context, TrashActivity.class);
            intent.putExtra("Type", "trashvideos");
            startActivityForResult(intent, 120);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The vault's video table under the image methods that the Photos screen's pieces call;
     * trashImage and deleteImage reach it through imageTable.
     */
    public static class VideoVault extends FileVaultHelper {

        /**
         * imageTable is set after super(context), so only calls made after construction see
         * tabVideo.
         */
        public VideoVault(Context context) {
            super(context);
            imageTable = "tabVideo";
        }

        @Override
        public ArrayList<PhotoItem> getImages() {
            // Copies getVideos into a new list typed as PhotoItem, which is allowed because
            // VideoItem extends PhotoItem.
            return new ArrayList<PhotoItem>(getVideos());
        }
    }
}
