/*
 * Robolectric tests for classes in unnamed that depend on Android. They cover Parcel round trips
 * of records and creators, a URL-openability handler backed by the PackageManager, bottom-sheet
 * inset padding, a stream-to-file cache helper with a byte-array pool, and a loader that serves
 * repeat calls from its cache. Each test builds its input by hand, often as raw parcel headers or
 * files, and checks the resulting fields. A change to a wire layout or a cache file name therefore
 * shows up here.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdWebView;
import unnamed.BottomSheetInsetsCallback;
import unnamed.BottomSheetInsetsListener;
import unnamed.ByteArrayPool;
import unnamed.CacheFileType;
import unnamed.CacheStreamHelper;
import unnamed.CanOpenUrlsHandler;
import unnamed.Composition;
import unnamed.EncodeOptions;
import unnamed.FileDescriptorParcel;
import unnamed.FileDescriptorParcelCreator;
import unnamed.FlagsCreator;
import unnamed.FlagsInfo;
import unnamed.LoadResult;
import unnamed.PaddingUtils;
import unnamed.ParcelRecord;
import unnamed.ParcelRecordCreator;
import unnamed.ParcelWriter;
import unnamed.ParcelableOption;
import unnamed.ResultLoader;
import unnamed.RewardBalance;
import unnamed.WindowInsetsWrapper;

/** The library pieces in unnamed that need Android's Parcel, PackageManager, views or files. */
@RunWith(RobolectricTestRunner.class)
public class LibraryAndroidPiecesTest {

    @Test
    public void safeParcelsWriteAndReadTheirFields() throws Exception {
        RewardBalance reward = new RewardBalance("coins", 7);
        Parcel parcel = Parcel.obtain();
        // Two records go into one parcel back to back, the second with a null type. They are read
        // back in the same order after rewinding, which shows the null survives.
        reward.writeToParcel(parcel, 0);
        new RewardBalance(null, 3).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RewardBalance back = RewardBalance.CREATOR.createFromParcel(parcel);
        assertEquals(reward, back);
        assertEquals(reward.hashCode(), back.hashCode());
        assertEquals(new RewardBalance(null, 3), RewardBalance.CREATOR.createFromParcel(parcel));
        assertNotEquals(reward, new RewardBalance("coins", 8));
        assertNotEquals(reward, new RewardBalance("gems", 7));

        // fromJson uses only the first object of the array. An empty object gives "" and 0, and an
        // empty or null array gives null.
        assertEquals(reward, RewardBalance.fromJson(new JSONArray("[{\"rb_type\":\"coins\",\"rb_amount\":7},{}]")));
        assertEquals(new RewardBalance("", 0), RewardBalance.fromJson(new JSONArray("[{}]")));
        assertNull(RewardBalance.fromJson(new JSONArray()));
        assertNull(RewardBalance.fromJson(null));

        parcel = Parcel.obtain();
        // The same bytes are read twice: once as a ParcelableOption and, after rewinding, as a
        // ParcelRecord that reports field ids 1 to 4 in the order they were written.
        new ParcelableOption("name", true, 4, "label").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableOption option = ParcelableOption.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("name", true, 4, "label"), Arrays.asList(option.name, option.enabled, option.count, option.label));
        parcel.setDataPosition(0);
        assertEquals(Arrays.asList(1, 2, 3, 4), ((ParcelRecord) new ParcelRecordCreator().createFromParcel(parcel)).fieldIds);
    }

    @Test
    public void creatorsReadBothHeaderFormsAndSkipOtherFields() throws Exception {
        Parcel parcel = Parcel.obtain();
        // The 32 counts field 2 (header and int, 8 bytes), field 9 (header, size int and long, 16
        // bytes) and field 4 (header and int, 8 bytes).
        parcel.writeInt((32 << 16) | 20293); // object of 32 bytes, size in the high 16 bits
        parcel.writeInt((4 << 16) | 2);
        parcel.writeInt(1);
        // FlagsCreator does not read field 9, so its 8-byte long must be skipped by the size in
        // the following int, or field 4 would be read from the wrong place.
        parcel.writeInt(0xFFFF0000 | 9); // field 9, size in the next int
        parcel.writeInt(8);
        parcel.writeLong(-1);
        parcel.writeInt((4 << 16) | 4);
        parcel.writeInt(1);
        parcel.setDataPosition(0);
        FlagsInfo flags = (FlagsInfo) new FlagsCreator().createFromParcel(parcel);
        // Fields 2 and 4 hold 1 and read as true. Field 3 is never written and stays false.
        assertEquals(Arrays.asList(true, false, true), Arrays.asList(flags.first, flags.second, flags.third));


        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fd.txt");
        assertTrue(file.createNewFile());
        parcel = Parcel.obtain();
        // endObject takes the position that beginObject returned. The calls nest, so field 2 is
        // closed before the outer object.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // An int field 5 comes before the descriptor field and must be passed over.
        parcel.writeInt((4 << 16) | 5);
        parcel.writeInt(0);
        int field = ParcelWriter.beginObject(parcel, 2);
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).writeToParcel(parcel, 0);
        ParcelWriter.endObject(parcel, field);
        ParcelWriter.endObject(parcel, start);
        // A second, empty object follows. The second createFromParcel reads it, and its descriptor
        // stays null.
        ParcelWriter.endObject(parcel, ParcelWriter.beginObject(parcel, 20293));
        parcel.setDataPosition(0);
        FileDescriptorParcelCreator creator = new FileDescriptorParcelCreator();
        assertNotNull(((FileDescriptorParcel) creator.createFromParcel(parcel)).descriptor);
        assertNull(((FileDescriptorParcel) creator.createFromParcel(parcel)).descriptor);
    }

    /**
     * Captures what a handler sends back, keyed by message name, instead of delivering it to a
     * page.
     */
    static final class RecordingWebView extends AdWebView {
        final Map<String, Map<?, ?>> sent = new HashMap<>();

        RecordingWebView(Context context) {
            super(context);
        }

        @Override
        public void send(String name, Map<?, ?> params) {
            sent.put(name, params);
        }
    }

    @Test
    public void canOpenUrlsAnswersWhatThePackageManagerResolves() {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.store";
        store.activityInfo.name = "com.store.Open";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://app")), store);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1")), store);

        RecordingWebView web = new RecordingWebView(context);
        Map<String, String> gmsg = new HashMap<>();
        // The list is split on commas. An entry with ";action" is resolved with that action, and
        // each result is keyed by the entry exactly as given, leading space included.
        gmsg.put("urls", "market://app,tel:1;android.intent.action.DIAL, tel:1,other://x");
        CanOpenUrlsHandler.INSTANCE.handle(web, gmsg);
        Map<Object, Object> want = new HashMap<>();
        want.put("market://app", true);
        want.put("tel:1;android.intent.action.DIAL", true);
        want.put(" tel:1", false);
        want.put("other://x", false);
        assertEquals(want, web.sent.get("openableURLs"));

        web.sent.clear();
        // With no urls entry, handle sends nothing at all.
        CanOpenUrlsHandler.INSTANCE.handle(web, new HashMap<>());
        assertTrue(web.sent.isEmpty());
    }

    @Test
    public void bottomSheetInsetsAreAddedToTheSavedPadding() {
        View sheet = new View(RuntimeEnvironment.getApplication());
        sheet.setPadding(1, 2, 3, 4);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = behavior.paddingRightSystemWindowInsets = true;
        behavior.sheet = sheet;
        behavior.peekHeight = 50;
        // The insets are added to the saved RelativePadding (16, 2, 8, 4), not to the view's
        // current padding of 1, 2, 3, 4.
        BottomSheetInsetsListener listener = new BottomSheetInsetsListener(
                new BottomSheetInsetsCallback(behavior, false), new PaddingUtils.RelativePadding(16, 2, 8, 4));
        WindowInsetsWrapper insets = new WindowInsetsWrapper(
                new WindowInsets.Builder().setSystemWindowInsets(Insets.of(24, 5, 10, 30)).build());
        listener.onApplyWindowInsets(sheet, insets);
        // A second application returns the same insets object and gives the same padding, so
        // repeated inset passes do not pile up.
        assertSame(insets, listener.onApplyWindowInsets(sheet, insets));
        // Left is 16+24=40, top stays 2, right is 8+10=18 and bottom is 4+30=34. The top inset of
        // 5 goes to insetTop instead.
        assertEquals(Arrays.asList(40, 2, 18, 34),
                Arrays.asList(sheet.getPaddingLeft(), sheet.getPaddingTop(), sheet.getPaddingRight(), sheet.getPaddingBottom()));
        assertEquals(5, behavior.insetTop);
        // 80 is the peek height of 50 plus the bottom inset of 30.
        assertEquals(80, sheet.getMinimumHeight());

        behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = behavior.paddingRightSystemWindowInsets = false;
        sheet.setPadding(1, 2, 3, 4);
        listener.onApplyWindowInsets(sheet, insets);
        // With the three flags off, left, right and bottom keep the view's own 1, 3 and 4.
        assertEquals(Arrays.asList(1, 3, 4), Arrays.asList(sheet.getPaddingLeft(), sheet.getPaddingRight(), sheet.getPaddingBottom()));
    }

    @Test
    public void cacheHelperWritesStreamsWithAPooledBufferAndInternsStrings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] data = new byte[100_000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        ByteArrayPool pool = new ByteArrayPool();
        byte[] pooled = new byte[70_000];
        // The pool starts with one 70,000-byte array. After encode, the pool holds that same array
        // again.
        pool.put(pooled);
        File out = new File(context.getCacheDir(), "out.bin");
        assertTrue(new CacheStreamHelper(pool).encode(new ByteArrayInputStream(data), out, new EncodeOptions()));
        assertArrayEquals(data, Files.readAllBytes(out.toPath()));
        assertEquals(Arrays.asList(pooled), Arrays.asList(pool.pool.toArray()));
        // Writing under a path whose parent is a regular file fails and encode returns false. The
        // pool still ends with one array.
        assertFalse(new CacheStreamHelper(pool).encode(new ByteArrayInputStream(data), new File(out, "x"), null));
        assertEquals(1, pool.pool.size());

        CacheStreamHelper cache = new CacheStreamHelper(context, 0);
        // The file name drops the slash from the key ("a/b" becomes "ab"), and a temporary file
        // has ".temp" before the extension.
        File temp = cache.writeToCache("a/b", new ByteArrayInputStream(data), CacheFileType.ZIP);
        assertEquals("lottie_cache_ab.temp.zip", temp.getName());
        assertArrayEquals(data, Files.readAllBytes(temp.toPath()));
        // The temp file is not found by a lookup. After it is renamed to the non-temp name, the
        // lookup for "ab" finds it.
        assertNull(cache.findCachedFile("a/b"));
        File zip = new File(cache.getCacheDirectory(), CacheStreamHelper.buildCacheName("a/b", CacheFileType.ZIP, false));
        assertTrue(temp.renameTo(zip));
        assertEquals(zip, cache.findCachedFile("ab"));

        CacheStreamHelper strings = new CacheStreamHelper(14);
        // Offset 1 and length 5 take "hello" out of "xhellox". Equal characters later return the
        // very same String, while "help" gets its own.
        String hello = strings.internString("xhellox".toCharArray(), 1, 5);
        assertEquals("hello", hello);
        assertSame(hello, strings.internString("hello".toCharArray(), 0, 5));
        assertEquals("help", strings.internString("help".toCharArray(), 0, 4));
    }

    @Test
    public void resultLoaderTriesTheCacheBeforeTheNetwork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getFilesDir(), "anim.json");
        Files.write(source.toPath(), "{\"v\":1}".getBytes(StandardCharsets.UTF_8));
        ResultLoader loader = new ResultLoader(context, "anim", source.toURI().toString());
        assertEquals("{\"v\":1}", ((Composition) ((LoadResult<?>) loader.call()).value).json);
        Files.write(source.toPath(), "{\"v\":2}".getBytes(StandardCharsets.UTF_8));
        // The second call still gives v1 after the file has changed, so the first result was
        // cached rather than read again.
        assertEquals("{\"v\":1}", ((Composition) ((LoadResult<?>) loader.call()).value).json);

        // A URI under a regular file cannot be read. The failure comes back inside LoadResult as
        // an exception with a null value instead of being thrown.
        LoadResult<?> missing = (LoadResult<?>) new ResultLoader(context, "gone", new File(source, "no").toURI().toString()).call();
        assertNull(missing.value);
        assertNotNull(missing.exception);
    }
}
