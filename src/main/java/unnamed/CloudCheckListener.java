package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.melrano.securefile.activity.FullScreenViewActivity;

/**
 * The delete sheet's "cloud" box in the photo viewer: the warning (careful) shows only while
 * neither this box is checked nor, when the cloud box is offered, the trash box.
 */
public class CloudCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FullScreenViewActivity activity;
    public final LinearLayout careful;
    public final CheckBox otherBox;

    public CloudCheckListener(FullScreenViewActivity activity, LinearLayout careful, CheckBox otherBox) {
        this.activity = activity;
        this.careful = careful;
        this.otherBox = otherBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked || activity.cloudSelected && otherBox.isChecked()) {
            careful.setVisibility(View.GONE);
        } else {
            careful.setVisibility(View.VISIBLE);
        }
    }
}
