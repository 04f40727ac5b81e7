/*
 * One listener serves both buttons, and the clicked view's id picks the action. Both requests are
 * started through the fragment, so the fragment's onActivityResult receives the codes. The picker
 * extras ask for at most 10 items of select_type 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.melrano.securefile.R;
import com.melrano.securefile.multipleimageselect.activities.AlbumSelectActivity;

/**
 * The Photos screen's two animated buttons: Import opens the album picker for images (result
 * 20000), Take opens the camera (result 1111), as the home screen's buttons do.
 */
public class AnimatedItemClickListener implements View.OnClickListener {
    public final PhotoVaultFragment fragment;

    public AnimatedItemClickListener(PhotoVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_import) {
            Intent intent = new Intent(fragment.context, AlbumSelectActivity.class);
            intent.putExtra("limit", 10);
            intent.putExtra("select_type", 1);
            // Started from the fragment, not the activity, so the fragment's onActivityResult
            // receives code 20000.
            fragment.startActivityForResult(intent, 20000);
        } else if (v.getId() == R.id.ll_take) {
            // No output file is passed, so the camera returns only a bitmap in the result's "data"
            // extra.
            fragment.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 1111);
        }
    }
}
