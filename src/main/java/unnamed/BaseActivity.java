/*
 * Sends the result of permission request 1000 to two empty hooks that screens override; other
 * request codes only reach the superclass. Only the first grant result is checked, so a request
 * for both storage permissions counts as granted when the first one is. An empty result array,
 * which an interrupted request gives, counts as refused.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen: the storage permission that the pickers request with code 1000 (granted:
 * onPermissionGranted, refused: hideProgressAndGrid).
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The storage permissions the screens ask for.
     */
    public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Set through setView; nothing in this class reads it.
     */
    public View view;

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // The length check keeps an empty result array from being indexed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted();
            } else {
                hideProgressAndGrid();
            }
        }
    }

    public void onPermissionGranted() {
    }

    public void hideProgressAndGrid() {
    }
}
