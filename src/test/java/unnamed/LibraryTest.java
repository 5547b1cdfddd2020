/*
 * Exercises small helpers of the app and its bundled libraries under Robolectric, one group per
 * test. The groups are: request bodies and multipart writing, form encoding, push-stream cancel
 * tasks, a multi-loader that falls through its fetchers, bitmap and array pools, a resource image
 * handler, combined jsoup evaluators, attribute reading from a real layout, saved-state creators,
 * and assorted utilities. Fakes append to the shared calls list, so assertions can check both
 * which callbacks ran and in what order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.LanvaTix.PunjabiVideoStatus.R;
import com.gigamole.navigationtabstrip.NavigationTabStrip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    final List<String> calls = new ArrayList<>();

    @Test
    public void bodiesFormsAndStreamTasks() throws Exception {
        File file = File.createTempFile("body", ".txt");
        // Five bytes, which is why contentLength is expected to be 5.
        Files.write(file.toPath(), "hello".getBytes());
        FileRequestBody body = new FileRequestBody(MediaType.parse("text/plain"), file);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("hello", buffer.bytes.toString());
        assertEquals(5, body.contentLength());
        assertEquals("text/plain", body.contentType().toString());

        FileEntry entry = new FileEntry();
        entry.file = file;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // LAST_PART makes the writer close the form after the part: the content, then CRLF, then
        // the closing --XyZ-- boundary, as the expected string shows.
        new RequestBodyWriter(new MultipartBody("XyZ", entry), "up", "a.txt", "text/plain", "binary", MultipartUtil.LAST_PART)
                .writeTo(new OutputSink(out));
        assertEquals("--XyZ\r\nContent-Disposition: form-data; name=\"up\"; filename=\"a.txt\"\r\nContent-Type: text/plain\r\n"
                + "Content-Transfer-Encoding: binary\r\n\r\nhello\r\n--XyZ--\r\n", out.toString());

        ArrayList<String> params = new ArrayList<>();
        // Form encoding turns the space into + and the ampersand into %26, so the value can't
        // split into a second pair.
        new ParamEncoder(new FormBuilder(), params).addEncoded("q", "a b&c");
        assertEquals(Arrays.asList("q=a+b%26c"), params);

        StreamWriter writer = new StreamWriter() {
            @Override
            public void rstStream(int streamId, CancelReason reason) {
                calls.add(streamId + " " + reason);
            }

            @Override
            public void close(ErrorCode code) {
                calls.add(code.toString());
            }
        };
        // With cancel false, the push id 3 stays in currentPushRequests and nothing is written.
        // With true, the task is expected to reset stream 3 with CANCEL and drop the id, which is
        // the only "3 CANCEL" entry in calls.
        for (boolean cancel : new boolean[] {false, true}) {
            // The first argument's answer decides the case: the lambda returns the loop's cancel
            // flag for any id and headers.
            RequestQueue queue = new RequestQueue((id, headers) -> cancel, writer);
            queue.currentPushRequests.add(3);
            new CancelTask(queue, "push %s", new Object[] {3}, 3, new ArrayList<>()).run();
            assertEquals(!cancel, queue.currentPushRequests.contains(3));
        }
        // Refusing closes the writer with REFUSED_STREAM, the second recorded call.
        new RefuseStreamHandler().onRefuse(writer);
        assertEquals(Arrays.asList("3 CANCEL", "REFUSED_STREAM"), calls);
    }

    /**
     * Fake fetcher that records each load in the shared list and fails only for the data "fail".
     * Any other data, including null, is handed to onDataReady.
     */
    static class Fetcher implements DataFetcher<String> {
        final String data;
        final List<String> calls;

        Fetcher(String data, List<String> calls) {
            this.data = data;
            this.calls = calls;
        }

        @Override
        public void loadData(Priority priority, DataFetcherCallback<? super String> callback) {
            calls.add("load " + data);
            if ("fail".equals(data)) {
                callback.onLoadFailed(new Exception(data));
            } else {
                callback.onDataReady(data);
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<String> getDataClass() {
            return String.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    ModelLoader<String, String> loader(boolean handles, String data) {
        return new ModelLoader<String, String>() {
            @Override
            public LoadData<String> buildLoadData(String model, int width, int height, LoadOptions options) {
                return new LoadData<>(new Key() { }, new Fetcher(data, calls));
            }

            @Override
            public boolean canHandle(String model) {
                return handles;
            }
        };
    }

    @Test
    public void multiModelLoaderTriesTheFetchersOfTheLoadersThatHandleTheModel() {
        // Every acquire gives a new list and release keeps nothing, so no error list is shared
        // between loads.
        Pool<List<Throwable>> pool = new Pool<List<Throwable>>() {
            @Override
            public List<Throwable> acquire() {
                return new ArrayList<>();
            }

            @Override
            public void release(List<Throwable> instance) {
            }
        };
        List<Object> results = new ArrayList<>();
        DataFetcher.DataFetcherCallback<Object> callback = new DataFetcher.DataFetcherCallback<Object>() {
            @Override
            public void onDataReady(Object data) {
                results.add(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                // The final failure must be a LoadException; the callback records how many causes
                // it carries.
                results.add(((LoadException) e).causes.size());
            }
        };
        // The second loader can't handle the model, so its fetcher never runs. The first fails, so
        // the next fetcher is tried. The third reports null, and loading still goes on to the
        // fourth, whose "data" is the only result delivered. That gives the calls "load fail",
        // "load null", "load data".
        MultiModelLoader<String, String> multi = new MultiModelLoader<>(Arrays.asList(loader(true, "fail"), loader(false, "skipped"),
                loader(true, null), loader(true, "data")), pool);
        assertTrue(multi.canHandle("m"));
        multi.buildLoadData("m", 1, 1, new LoadOptions()).fetcher.loadData(Priority.HIGH, callback);
        assertEquals(Arrays.asList("load fail", "load null", "load data"), calls);
        // Both fetchers fail, so the callback gets a single failure with 2 causes, giving results
        // ["data", 2].
        new MultiModelLoader<>(Arrays.asList(loader(true, "fail"), loader(true, "fail")), pool)
                .buildLoadData("m", 1, 1, new LoadOptions()).fetcher.loadData(Priority.LOW, callback);
        assertEquals(Arrays.asList("data", 2), results);
        MultiModelLoader<String, String> none = new MultiModelLoader<>(Arrays.asList(loader(false, "x")), pool);
        assertFalse(none.canHandle("m"));
        // With no loader able to handle the model, buildLoadData gives null rather than an empty
        // loader.
        assertNull(none.buildLoadData("m", 1, 1, new LoadOptions()));
    }

    @Test
    public void poolsAndImageRequests() throws Exception {
        DefaultBitmapPool bitmaps = new DefaultBitmapPool();
        Bitmap bitmap = bitmaps.getBitmap(4, 3, Bitmap.Config.ARGB_8888);
        assertEquals(4, bitmap.getWidth());
        // Release recycles the bitmap rather than keeping it for reuse.
        bitmaps.release(bitmap);
        assertTrue(bitmap.isRecycled());

        ArrayStore store = new ArrayStore();
        PoolBackedArrayPool arrays = new PoolBackedArrayPool(bitmaps, store);
        byte[] bytes = new byte[10];
        // A pooled array serves any request it is big enough for: the 10-byte array comes back for
        // a request of 8 as the same instance. Once it has been taken, the next request for 8 gets
        // a new array of exactly 8.
        arrays.putByteArray(bytes);
        assertSame(bytes, arrays.getByteArray(8));
        assertEquals(8, arrays.getByteArray(8).length);
        // A pooled 2-int array is too small for 5, so a new 5-int array is made; with a null store
        // the pool still allocates on demand.
        arrays.putIntArray(new int[2]);
        assertEquals(5, arrays.getIntArray(5).length);
        assertEquals(3, new PoolBackedArrayPool(bitmaps, null).getIntArray(3).length);
        ObjectPoolFactory factory = new ObjectPoolFactory();
        // The factory builds a new object on each call.
        assertNotSame(factory.create(), factory.create());

        ResourceRequestHandler handler = new ResourceRequestHandler(context);
        Request byUri = new Request(0, Uri.parse("android.resource://" + context.getPackageName() + "/drawable/ad"), 0, 0);
        assertTrue(handler.canHandle(byUri) && handler.canHandle(new Request(R.drawable.ad, null, 0, 0)));
        assertFalse(handler.canHandle(new Request(0, Uri.parse("https://x/y.png"), 0, 0)));
        RequestHandler.Result result = handler.load(byUri, 0);
        assertEquals(48, result.bitmap.getWidth());
        assertEquals(Picasso.LoadedFrom.DISK, result.loadedFrom);
    }

    @Test
    public void combiningEvaluatorsOverJsoupElements() {
        Document doc = Jsoup.parse("<p class=x>1</p><p>2</p><div class=x>3</div>");
        Evaluator p = new Evaluator.Tag("p");
        Evaluator x = new Evaluator.Class("x");
        CombiningEvaluator.And and = new CombiningEvaluator.And(p, x);
        CombiningEvaluator.Or or = new CombiningEvaluator.Or(p, x);
        // Slot 0 gathers the And matches, slot 1 the Or matches, slot 2 an empty And and slot 3 an
        // empty Or.
        String[] matched = new String[4];
        for (int i = 0; i < 4; i++) {
            matched[i] = "";
        }
        for (Element e : doc.body().children()) {
            matched[0] += and.matches(doc, e) ? e.text() : "";
            matched[1] += or.matches(doc, e) ? e.text() : "";
            matched[2] += new CombiningEvaluator.And().matches(doc, e) ? e.text() : "";
            matched[3] += new CombiningEvaluator.Or().matches(doc, e) ? e.text() : "";
        }
        // Only <p class=x> passes both tests, while Or takes all three elements. An empty And
        // matches every element, and an empty Or matches none.
        assertArrayEquals(new String[] {"1", "123", "123", ""}, matched);
        // The rightmost evaluator is the last one passed to the constructor.
        assertSame(x, and.rightMostEvaluator());
        // The And becomes p-and-div, which no element can be, so the first paragraph stops
        // matching.
        and.replaceRightMostEvaluator(new Evaluator.Tag("div"));
        assertFalse(and.matches(doc, doc.body().child(0)));
        CombiningEvaluator.Or added = new CombiningEvaluator.Or();
        added.add(x);
        assertTrue(added.matches(doc, doc.body().child(2)));
        // toString joins the parts with ", ".
        assertEquals(p + ", " + x, or.toString());
    }

    @Test
    public void attributesOfARealLayout() throws Exception {
        XmlResourceParser parser = context.getResources().getLayout(R.layout.text_page);
        // Moves to the root element so that its attributes back the attribute set.
        while (parser.getEventType() != XmlResourceParser.START_TAG) {
            parser.next();
        }
        // The indices passed to AttributeReader follow this array: 0 is textColor, 1 is
        // textColorHint.
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser),
                new int[] {android.R.attr.textColor, android.R.attr.textColorHint});
        // The layout's root sets textColor to 0xFF212121. textColorHint is unset, so the default 7
        // comes back and readString gives null.
        assertEquals(0xFF212121, AttributeReader.readColorStateList(a, parser, context.getTheme(), "textColor", 0, 0).colors.getDefaultColor());
        assertEquals(7, AttributeReader.readColorStateList(a, parser, context.getTheme(), "textColorHint", 1, 7).colors.getDefaultColor());
        assertEquals(0xFF212121, AttributeReader.readColor(a, parser, "textColor", 0, 0));
        assertNull(AttributeReader.readString(a, parser, "textColorHint", 1));
        a.recycle();
        // An attribute that refers to a framework color selector should give a stateful
        // ColorStateList, not a single color.
        XmlResourceParser selector = (XmlResourceParser) Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "@android:color/primary_text_dark").build();
        a = context.obtainStyledAttributes(selector, new int[] {android.R.attr.textColor});
        assertTrue(AttributeReader.readColorStateList(a, selector, context.getTheme(), "textColor", 0, 0).colors.isStateful());
        a.recycle();
    }

    @Test
    public void savedStatesComeBackFromTheirParcels() {
        Parcel parcel = Parcel.obtain();
        new View.BaseSavedState(View.BaseSavedState.EMPTY_STATE).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // A parcel holding an empty base state reads back through the tab strip's CREATOR as that
        // strip's own SavedState type.
        assertEquals(NavigationTabStrip.SavedState.class, NavigationTabStrip.SavedState.CREATOR.createFromParcel(parcel).getClass());

        parcel = Parcel.obtain();
        ParcelableSavedState.EMPTY_STATE.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The empty state reads back as the same shared instance, not as a copy.
        assertSame(ParcelableSavedState.EMPTY_STATE, ParcelableSavedState.CREATOR.createFromParcel(parcel));
        Parcel withState = Parcel.obtain();
        withState.writeParcelable(ParcelableSavedState.EMPTY_STATE, 0);
        withState.setDataPosition(0);
        // writeParcelable puts the creator's class name ahead of the state, and the creator is
        // expected to reject that layout with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ParcelableSavedStateCreator().createFromParcel(withState, getClass().getClassLoader()));

        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Even without layout or pages, the pager records the current item, and its saved state's
        // toString is expected to show position=2.
        pager.setCurrentItem(2);
        parcel = Parcel.obtain();
        pager.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertTrue(new ViewPagerSavedStateCreator().createFromParcel(parcel, getClass().getClassLoader()).toString().contains("position=2"));
    }

    @Test
    public void smallHelpersDoTheirJobs() throws Exception {
        // EVENT_CASES maps each Lifecycle.Event ordinal to a case number: ON_RESUME gives 3 and
        // ON_ANY gives 7.
        assertEquals(3, LifecycleEventMapper.EVENT_CASES[Lifecycle.Event.ON_RESUME.ordinal()]);
        assertEquals(7, LifecycleEventMapper.EVENT_CASES[Lifecycle.Event.ON_ANY.ordinal()]);

        TickHandler tick = new TickHandler(Looper.getMainLooper());
        // Handling a tick is expected to queue the next one, so a message is still pending after
        // idling and after a further second; removeMessages ends the chain.
        tick.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tick.hasMessages(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tick.hasMessages(0));
        tick.removeMessages(0);

        // The runnable is expected to call back with 500.
        new DelayedRunnable(value -> calls.add("trigger " + value)).run();

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        // The listener runs its action when the animation ends and then detaches itself, so the
        // animator is left with no listeners.
        animator.addListener(new AnimationEndListener(() -> calls.add("end")));
        animator.start();
        animator.end();
        assertTrue(animator.getListeners() == null || animator.getListeners().isEmpty());

        // The task rolls over only outside the current period. With true nothing happens. With
        // false, rollOver runs once and throws, and the task logs "Failed to roll over file" under
        // the package-name tag rather than passing the exception on.
        for (boolean current : new boolean[] {true, false}) {
            new FileRollOverTask(context, new RollingPolicy() {
                @Override
                public boolean isCurrentPeriod() {
                    return current;
                }

                @Override
                public void rollOver() throws Exception {
                    calls.add("roll");
                    throw new Exception("disk full");
                }
            }).run();
        }
        assertTrue(ShadowLog.getLogsForTag(context.getPackageName()).stream().anyMatch(log -> log.msg.equals("Failed to roll over file")));
        assertEquals(Arrays.asList("trigger 500", "end", "roll"), calls);

        // The launched flag outlives the instance: a new one created from the same context sees it
        // as set.
        AnalyticsPrefs prefs = AnalyticsPrefs.create(context);
        assertFalse(prefs.isAnalyticsLaunched());
        prefs.markAnalyticsLaunched();
        assertTrue(AnalyticsPrefs.create(context).isAnalyticsLaunched());

        // Progress passes through only while the task isn't cancelled. Once cancelled is set, the
        // 100/200 update is dropped, so progress stays at 50 and the last call recorded is 50/200.
        ProgressTask task = new ProgressTask("u", null, (current, total) -> calls.add(current + "/" + total));
        new ProgressForwarder(task).onProgress(50, 200);
        task.cancelled = true;
        new ProgressForwarder(task).onProgress(100, 200);
        assertEquals(50, task.progress);
        assertEquals("50/200", calls.get(calls.size() - 1));

        String[] array = {"a", "b"};
        // asList should be a view that writes through to the array, not a copy.
        ArrayUtils.asList(array).set(0, "c");
        assertEquals("c", array[0]);
        ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(0, 0);
        // The end margin is set through the helper and the start margin directly on the params;
        // the helper reads both back.
        MarginCompat.setEndMargin(margins, 5);
        margins.setMarginStart(2);
        assertEquals(5, MarginCompat.getEndMargin(margins));
        assertEquals(2, MarginCompat.getStartMargin(margins));
        // Index 1 maps to CENTER_CROP, and an index out of range such as -1 maps to NONE.
        assertEquals(ScaleType.CENTER_CROP, ScaleType.fromIndex(1));
        assertEquals(ScaleType.NONE, ScaleType.fromIndex(-1));
        // The hash is 93217 + 31 * hash(name) + hash(value). For "n" (110) and "v" (118), that is
        // 93217 + 3410 + 118 = 96745. The constructor's last two strings come in the opposite
        // order to computeHash's, and its null and int arguments don't affect hashCode.
        assertEquals(93217 + 31 * "n".hashCode() + "v".hashCode(), CacheKey.computeHash('a', "n", "v"));
        assertEquals(CacheKey.computeHash('a', "n", "v"), new CacheKey(null, 'a', 1, 2, "v", "n").hashCode());

        ViewPagerAdapter adapter = new ViewPagerAdapter() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return null;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return false;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        // Clears earlier entries so that only observer calls are counted.
        calls.clear();
        for (String name : new String[] {"single", "registered"}) {
            DataSetObserver observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    calls.add(name);
                }
            };
            if (name.equals("single")) {
                adapter.setDataSetObserver(observer);
            } else {
                adapter.registerDataSetObserver(observer);
            }
        }
        // Both observers should hear the change, the one set through setDataSetObserver first and
        // then the registered one.
        adapter.notifyDataSetChanged();
        assertEquals(Arrays.asList("single", "registered"), calls);
    }
}
