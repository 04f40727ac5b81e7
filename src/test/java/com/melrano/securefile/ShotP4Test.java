package com.melrano.securefile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import com.melrano.securefile.activity.*;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotP4Test {
    @Before
    public void device() {
        Robolectric.setupContentProvider(HideJobsTest.Media.class, "media");
    }
    @Test
    public void shots() throws Exception {
        MainActivity main = FilesJobsTest.open(R.id.rel_file, StoragePaths.FILES_DIR, "a.txt", "b.txt", "c.txt");
        Screens.shot(main, "target/files.png");
        androidx.recyclerview.widget.RecyclerView r = main.findViewById(R.id.recycler_photolist);
        System.out.println("DBG count=" + r.getChildCount() + " items=" + r.getAdapter().getItemCount() + " h=" + r.getHeight() + " top=" + r.getTop());
        for (int i = 0; i < r.getChildCount(); i++) System.out.println("DBG child " + r.getChildAt(i).getTop() + " " + r.getChildAt(i).getHeight() + " " + r.getChildAt(i).getWidth());
        FilesJobsTest.press(main, 0, true);
        Screens.shot(main, "target/files_sel.png");
        FilesJobsTest.files(main).actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        Screens.shot(main, "target/files_del.png");
        FilesJobsTest.sheet(R.id.button_negative);
        FilesJobsTest.files(main).actionMode.finish();
        TrashJobsTest.sql(main, "UPDATE tabFiles SET trash=1");
        TrashActivity trash = TrashJobsTest.openTrash(main, "trashfiles");
        FilesJobsTest.press(trash, 0, true);
        Screens.shot(trash, "target/trash.png");
        MainActivity v = FilesJobsTest.open(R.id.rel_video, StoragePaths.VIDEOS_DIR, "clip.mp4");
        Screens.shot(v, "target/videos.png");
        FilesJobsTest.press(v, 0, false);
        PlayerActivity p = Screens.next(v);
        Screens.wait(100);
        Screens.shot(p, "target/player.png");
    }
}
