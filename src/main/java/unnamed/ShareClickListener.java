/*
 * Shares the intruder photo on the pager's current page. It maps the page index to a PhotoItem,
 * turns that item's file into a content URI under the package's ".provider" authority, and opens a
 * chooser.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melrano.securefile.R;
import com.melrano.securefile.activity.IntruderFullViewActivity;

import java.io.File;

/** Shares the intruder photo shown in the pager, through the app's file provider. */
public class ShareClickListener implements View.OnClickListener {
    public final IntruderFullViewActivity activity;

    public ShareClickListener(IntruderFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Relies on the pager's pages matching photoItems index for index.
        PhotoItem item = activity.photoItems.get(activity.viewPager.getCurrentItem());
        FileUriProvider provider = FileUriProvider.forAuthority(activity.getApplicationContext(),
                activity.getPackageName() + ".provider");
        Uri uri = provider.getUriForFile(new File(item.path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // Without this grant the receiving app could not read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
