/*
 * Plain JUnit tests for classes in unnamed that need no Android. They cover a Gson Excluder and a
 * java.sql.Time adapter, protobuf-style messages, a read-only lazy string list, a ConstraintGroup
 * of layout widgets, a ByteBuffer digest source, a NAL byte buffer and a composite hash key. The
 * helpers at the top ask a single factory for an adapter and write through a JsonWriter, so tests
 * can compare raw JSON text. The test that changes the default Locale restores it in finally.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Locale;

import unnamed.ByteBlock;
import unnamed.ByteBufferDigestSource;
import unnamed.CompositeKey;
import unnamed.ConstraintGroup;
import unnamed.ExtensionTable;
import unnamed.Excluder;
import unnamed.LazyStringArrayList;
import unnamed.LazyStringList;
import unnamed.MessageSchema;
import unnamed.NalBuffer;
import unnamed.ProtoCounter;
import unnamed.ProtoMessage;
import unnamed.ProtoSettings;
import unnamed.SettingsParams;
import unnamed.SqlTimeAdapter;
import unnamed.LinearSystem;
import unnamed.ConstraintWidget;
import unnamed.ConstraintWidgetContainer;

/** The library pieces in unnamed that need no Android class (plain JUnit). */
public class LibraryPiecesTest {

    /** A factory after the Excluder that reads and writes strings. */
    static final TypeAdapterFactory STRINGS = new TypeAdapterFactory() {
        // Gives an adapter only for String. Its writes are prefixed with "w:", so output from this
        // factory can be told apart from a skipped value.
        @SuppressWarnings("unchecked")
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.getRawType() != String.class ? null : (TypeAdapter<T>) new TypeAdapter<Object>() {
                @Override public Object read(JsonReader in) throws java.io.IOException { return in.nextString(); }
                @Override public void write(JsonWriter out, Object value) throws java.io.IOException { out.value("w:" + value); }
            };
        }
    };

    static class Plain { }
    /**
     * Kind.A has a body, so its runtime class is a subclass created by the language; the test
     * checks that the Excluder does not treat it as anonymous.
     */
    enum Kind { A { } }

    static String write(TypeAdapter<Object> adapter, Object value) throws Exception {
        StringWriter sw = new StringWriter();
        adapter.write(new JsonWriter(sw), value);
        return sw.toString();
    }

    @SuppressWarnings("unchecked")
    static TypeAdapter<Object> adapter(Excluder excluder, Gson gson, Class<?> type) {
        // Asks only the Excluder. A null result means it leaves the type alone and Gson would try
        // later factories.
        return (TypeAdapter<Object>) excluder.create(gson, (TypeToken<Object>) TypeToken.get(type));
    }

    @Test
    public void excluderSkipsAnonymousLocalAndStrategyMatchesPerDirection() throws Exception {
        class Local { }
        Excluder excluder = new Excluder();
        // This strategy skips String only when serializing.
        excluder.serializationStrategies = Arrays.asList(new ExclusionStrategy() {
            @Override public boolean shouldSkipField(FieldAttributes f) { return false; }
            @Override public boolean shouldSkipClass(Class<?> c) { return c == String.class; }
        });
        // GsonBuilder lists the factories registered last first: the Excluder, then STRINGS.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(STRINGS).registerTypeAdapterFactory(excluder).create();

        assertNull(adapter(excluder, gson, Plain.class));
        assertNull("an enum constant's body is no anonymous class", adapter(excluder, gson, Kind.A.getClass()));
        // Local and anonymous classes are skipped both ways: writing gives null, and reading
        // consumes the value.
        for (Class<?> c : new Class<?>[]{Local.class, new Object() { }.getClass()}) {
            TypeAdapter<Object> skip = adapter(excluder, gson, c);
            assertEquals("null", write(skip, "x"));
            // The skip adapter must consume the whole {"a":1} object so that the next element, 2,
            // is read correctly.
            JsonReader in = new JsonReader(new StringReader("[{\"a\":1},2]"));
            in.beginArray();
            assertNull(skip.read(in));
            assertEquals(2, in.nextInt());
        }
        // Writing String is excluded; reading goes to the next factory in the list.
        TypeAdapter<Object> strings = adapter(excluder, gson, String.class);
        // Writes are excluded and give null, while reads pass through to STRINGS and return "hi".
        assertEquals("null", write(strings, "x"));
        assertEquals("hi", strings.read(new JsonReader(new StringReader("\"hi\""))));
        // Moving the strategy to deserialization reverses the result: writes now reach STRINGS and
        // give "w:x", and reads give null.
        excluder.deserializationStrategies = excluder.serializationStrategies;
        excluder.serializationStrategies = new ArrayList<>();
        strings = adapter(excluder, gson, String.class);
        assertEquals("\"w:x\"", write(strings, "x"));
        assertNull(strings.read(new JsonReader(new StringReader("\"hi\""))));
    }

    @Test
    public void sqlTimeRoundTripsThroughGson() {
        Locale old = Locale.getDefault();
        // The output depends on the locale. US gives a 12-hour time with AM/PM, so 13:02:03 is
        // written as 01:02:03 PM.
        Locale.setDefault(Locale.US);
        try {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(SqlTimeAdapter.TIME_FACTORY).create();
            Time time = Time.valueOf("13:02:03");
            assertEquals("\"01:02:03 PM\"", gson.toJson(time));
            assertEquals(time, gson.fromJson("\"01:02:03 PM\"", Time.class));
            assertEquals("null", gson.toJson(null, Time.class));
            assertNull(gson.fromJson("null", Time.class));
            try {
                // Text that cannot be parsed comes out as a JsonSyntaxException.
                gson.fromJson("\"13h\"", Time.class);
                fail();
            } catch (JsonSyntaxException expected) {
            }
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    public void protoMessagesGiveDefaultsBuildersAndSetters() {
        ProtoCounter counter = ProtoCounter.getDefaultInstance();
        assertSame(counter, ProtoMessage.DEFAULTS.get(ProtoCounter.class));
        // Each selector passed to dynamicMethod returns what is checked here: 6 gives the default
        // instance, 1 gives byte 1, and 3 gives a schema over that default.
        assertSame(counter, counter.dynamicMethod(6, null, null));
        assertEquals((byte) 1, counter.dynamicMethod(1, null, null));
        assertSame(counter, ((MessageSchema) counter.dynamicMethod(3, null, null)).defaultInstance);
        // The builder makes a new instance. setFlags changes only that instance, and the default
        // keeps 0.
        ProtoCounter built = ProtoCounter.newBuilder().build();
        assertNotSame(counter, built);
        ProtoCounter.setFlags(built, 5);
        assertEquals(5, built.getFlags());
        assertEquals(0, counter.getFlags());
        // parseFrom returns a new message, never the shared default.
        ProtoCounter parsed = ProtoCounter.parseFrom(new ByteBlock(new byte[]{8, 5}), new ExtensionTable());
        assertNotSame(counter, parsed);

        ProtoSettings settings = ProtoSettings.newBuilder().build();
        assertNotSame(ProtoSettings.getDefaultInstance(), settings);
        // An unset message field returns SettingsParams' default instance, and unset bytes return
        // ByteBlock.EMPTY.
        assertSame(SettingsParams.getDefaultInstance(), settings.getSettings());
        assertSame(ByteBlock.EMPTY, settings.getPayload());
        SettingsParams params = new SettingsParams();
        ProtoSettings.setSettings(settings, params);
        ByteBlock payload = new ByteBlock(new byte[]{1});
        ProtoSettings.setPayload(settings, payload);
        assertSame(params, settings.getSettings());
        assertSame(payload, settings.getPayload());
        assertSame(SettingsParams.getDefaultInstance(), ProtoSettings.getDefaultInstance().getSettings());
        try {
            // setSettings rejects null with a NullPointerException.
            ProtoSettings.setSettings(settings, null);
            fail();
        } catch (NullPointerException expected) {
        }
        assertTrue(ProtoSettings.parseFrom(ByteBlock.EMPTY, null) instanceof ProtoSettings);
        assertTrue(new unnamed.ProtoBuilder().build() instanceof unnamed.rj3);
        assertTrue(new unnamed.ProtoRecordBuilder().build() instanceof unnamed.ProtoRecord);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void readOnlyStringListSeesLaterChangesAndRefusesWrites() {
        LazyStringArrayList backing = new LazyStringArrayList();
        backing.add("a");
        // The view reads through to the backing list instead of copying it: a later add shows up,
        // and asking the view for asReadOnly returns the view itself.
        LazyStringList view = backing.asReadOnly();
        assertSame(view, view.asReadOnly());
        backing.add("b");
        assertEquals(Arrays.asList("a", "b"), new ArrayList<Object>(view));
        assertEquals("b", view.get(1));
        assertEquals("b", view.getRaw(1));
        // listIterator(1) starts between "a" and "b".
        ListIterator<String> it = view.listIterator(1);
        assertEquals(0, it.previousIndex());
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        // The iterator is advanced once, so its remove would be allowed on a mutable list.
        Iterator<String> plain = view.iterator();
        plain.next();
        // Every mutating path throws, including the iterators' own ones, and the backing list
        // keeps its two entries.
        for (Runnable write : new Runnable[]{() -> view.add("c"), () -> view.set(0, "c"), () -> view.remove(0),
                () -> view.rejectMutation(null), plain::remove, () -> it.set("c"), () -> it.add("c"), it::remove}) {
            try {
                write.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
        assertEquals(2, backing.size());
    }

    static ConstraintWidget widget(ConstraintWidgetContainer parent, String name, int x, int y, int w, int h) {
        ConstraintWidget r = new ConstraintWidget();
        r.mParent = parent;
        r.mDebugName = name;
        r.x = x;
        r.y = y;
        r.width = w;
        r.height = h;
        return r;
    }

    @Test
    public void constraintGroupAddsMergesAppliesAndMeasures() {
        ConstraintWidgetContainer parent = new ConstraintWidgetContainer();
        parent.x = 10;
        parent.width = 100;
        parent.y = 5;
        parent.height = 40;
        ConstraintWidget one = widget(parent, "one", 10, 5, 20, 10), two = widget(parent, "two", 40, 5, 20, 10);
        // Groups built with 0 print as Horizontal and those built with 1 as Vertical, as the
        // toString checks below show.
        ConstraintGroup from = new ConstraintGroup(0), to = new ConstraintGroup(0), empty = new ConstraintGroup(1);
        assertTrue(from.addWidget(one));
        // Adding a widget that is already in the group returns false.
        assertFalse(from.addWidget(one));
        from.addWidget(two);
        to.addWidget(two);
        from.anchorId = to.id;
        empty.anchorId = to.id;
        ArrayList<ConstraintGroup> groups = new ArrayList<>(Arrays.asList(from, to, empty));
        // Applying from moves its widgets into to, the group its anchorId names. to ends with two
        // (not added again) then one, and one's horizontalGroup becomes to.id.
        from.applyConstraints(groups);
        empty.applyConstraints(groups);
        assertEquals(Arrays.asList(two, one), to.widgets);
        assertEquals(2, from.widgets.size());
        assertEquals(to.id, one.horizontalGroup);
        assertEquals(-1, one.verticalGroup);
        // Applying the widget-less empty group removes it from the list, and from and to remain.
        assertEquals(Arrays.asList(from, to), groups);
        assertEquals("Horizontal [" + to.id + "] < two one >", to.toString());
        assertEquals("Vertical [" + empty.id + "] < >", empty.toString());

        // Axis 0 measures 100 and axis 1 measures 40, the parent's width and height. Each call
        // adds one entry to measures, and a group with no widgets measures 0.
        assertEquals(100, to.measure(new LinearSystem(), 0));
        assertEquals(40, to.measure(new LinearSystem(), 1));
        assertEquals(2, to.measures.size());
        assertEquals(0, empty.measure(new LinearSystem(), 0));
    }

    static byte[] digest(byte[] data, int from, int to) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(Arrays.copyOfRange(data, from, to));
    }

    @Test
    public void digestSourceDigestsSlicesInAnyOrder() throws Exception {
        byte[] data = new byte[32];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        ByteBuffer buffer = ByteBuffer.wrap(data);
        // At position 2, the source's offset 0 is data[2] and its size is the remaining 30.
        buffer.position(2);
        ByteBufferDigestSource source = new ByteBufferDigestSource(buffer);
        assertEquals(30, source.size());
        // Each pair is an offset and a length, given out of order. {0, 30} covers the whole
        // source, and each digest must equal SHA-256 of data[2+offset, 2+offset+length).
        int[][] ranges = {{3, 4}, {20, 6}, {0, 30}, {10, 2}};
        for (int[] r : ranges) {
            MessageDigest[] digests = {MessageDigest.getInstance("SHA-256"), MessageDigest.getInstance("SHA-256")};
            source.feedIntoMessageDigests(digests, r[0], r[1]);
            byte[] want = digest(data, 2 + r[0], 2 + r[0] + r[1]);
            assertArrayEquals(want, digests[0].digest());
            assertArrayEquals(want, digests[1].digest());
        }
    }

    @Test
    public void nalBufferAppendsOnlyWhenStartedAndGrows() {
        NalBuffer nal = new NalBuffer();
        byte[] bytes = new byte[200];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        // Before started is set, append ignores its input.
        nal.append(bytes, 0, 10);
        assertEquals(0, nal.size);
        nal.started = true;
        nal.append(bytes, 2, 5);
        // The arguments are start and end indices: (2, 5) adds 2, 3, 4 and (10, 200) adds 190
        // bytes, 193 in all. The array grows to 386, twice that size.
        nal.append(bytes, 10, 200);
        assertEquals(193, nal.size);
        assertEquals(386, nal.buffer.length);
        assertArrayEquals(new byte[]{2, 3, 4, 10}, Arrays.copyOf(nal.buffer, 4));
        assertEquals((byte) 199, nal.buffer[192]);
    }

    @Test
    public void compositeKeyHashOfMatchesInstanceHash() {
        CompositeKey key = new CompositeKey(new ArrayList<>(), 'A', 10, 12, "Bold", "Serif");
        // hashOf is char*961 (31*31) + family*31 + style. It takes the family before the style,
        // the reverse of the constructor, and the sizes 10 and 12 play no part in it.
        assertEquals('A' * 961 + "Serif".hashCode() * 31 + "Bold".hashCode(), CompositeKey.hashOf('A', "Serif", "Bold"));
        assertEquals(CompositeKey.hashOf('A', "Serif", "Bold"), key.hashCode());
    }
}
