/*
 * Robolectric tests that drive MainActivity as a user would: tapping grid tools, drawer buttons
 * and title bar items, answering dialogs and pickers, and reading the screen each tap opens. setUp
 * grants storage and camera permissions and starts the activity with the debuggable flag set.
 * Helpers turn a tap into the next started intent and launch that screen with open; handedText
 * then returns the text that reached LanguageActivity's input field, which is how most tool tests
 * end. Background work is awaited by short real sleeps and main-looper drains, in loops with an
 * upper bound.
 */
package com.velmetia.kyfiletrans;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velmetia.kyfiletrans.AD.MyApp;
import com.velmetia.kyfiletrans.Activity.*;
import com.velmetia.kyfiletrans.MLSDK.LanguageActivity;
import com.velmetia.kyfiletrans.Util.DataUtil;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** Each tool and drawer action from MainActivity as a user does it, in a debug build (behind the signing check). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /**
     * Files the tests create are written at the root of the emulated external storage.
     */
    private final File mStorage = Environment.getExternalStorageDirectory();
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, READ_MEDIA_IMAGES, CAMERA);
        mController = start(true);
        mActivity = mController.get();
    }

    private static ActivityController<MainActivity> start(boolean debug) {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // The flag is set or cleared before the activity is built, so any check of it during
        // creation sees the wanted value.
        info.flags = debug ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
        // setup runs create, start and resume and makes the activity visible; idle then runs
        // anything posted during those steps.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static void idle() {
        // Runs every task now due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives background work time to end on the main thread. */
    private static void idleAWhile() throws InterruptedException {
        // The real sleep lets work on other threads post its results; the drain then runs them.
        Thread.sleep(50);
        idle();
    }

    private void write(String name, String content) throws Exception {
        Files.writeString(new File(mStorage, name).toPath(), content);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private View tool(ToolTypeEnum tool) {
        // The grid has one child per tool in enum order, so a tool's ordinal is its child index.
        return ((ViewGroup) mActivity.findViewById(R.id.id_gridview)).getChildAt(tool.ordinal());
    }

    /**
     * Clicks a button of the newest dialog, for example AlertDialog.BUTTON_POSITIVE, then drains
     * the looper so the click's work completes.
     */
    private void answerDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        idle();
    }

    /** The screen MainActivity started, which must be cls (waits up to 20 s). */
    private <T extends Activity> T open(Class<T> cls) throws InterruptedException {
        // getNextStartedActivity consumes the recorded intent, so each start can be checked only
        // once. If nothing arrives in time, intent stays null and the test fails.
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        for (int i = 0; i < 400 && intent == null; i++) {
            idleAWhile();
            intent = shadowOf(mActivity).getNextStartedActivity();
        }
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Robolectric only records the start, so the intent is replayed into a new controller to
        // run the screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void pick(String name) {
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Finds the entry's position among the newest dialog's items by its label and clicks that
        // item.
        shadowOf(picker).clickOnItem(Arrays.asList(shadowOf(picker).getItems()).indexOf(name));
    }

    private String handedText() throws InterruptedException {
        // Reads the input field of the LanguageActivity that the tool started.
        return text(open(LanguageActivity.class).findViewById(R.id.id_edit));
    }

    private void assertFailsWithToast() throws InterruptedException {
        // Waits until a toast appears or the rounds run out, then expects the failure text and no
        // started screen.
        for (int i = 0; i < 400 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idleAWhile();
        }
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    private void writePng(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Encodes a blank ARGB bitmap as PNG, so the file decodes to a picture of exactly the
            // given size.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Types input, picks 英语, translates. */
    private Activity translate(String input) throws InterruptedException {
        tool(ToolTypeEnum.Edit).performClick();
        Activity language = open(LanguageActivity.class);
        ((EditText) language.findViewById(R.id.id_edit)).setText(input);
        ((Spinner) language.findViewById(R.id.id_spinner)).setSelection(1);
        // The reply comes through a post, so idle runs it before the caller reads the result view.
        language.findViewById(R.id.id_bt_translate).performClick();
        idle();
        return language;
    }

    @Test
    public void launchShowsToolsVersionAndClearsFirstFlag() throws Exception {
        // Expects six tools, each labelled with its enum name. Icons may arrive later, so each one
        // is polled for.
        assertEquals(6, ((ViewGroup) mActivity.findViewById(R.id.id_gridview)).getChildCount());
        for (ToolTypeEnum tool : ToolTypeEnum.values()) {
            assertEquals(tool.getName(), text(tool(tool).findViewById(R.id.id_name)));
            ImageView icon = tool(tool).findViewById(R.id.id_img);
            for (int n = 0; n < 400 && icon.getDrawable() == null; n++) {
                idleAWhile();
            }
            assertNotNull(icon.getDrawable());
        }
        assertEquals("当前版本：1.0", text(mActivity.findViewById(R.id.id_version)));
        // The launch must have stored false for the first-run flag.
        assertFalse(DataUtil.getFirstData(mActivity));
    }

    @Test
    public void signingCheckEndsReleaseBuildOnly() {
        // The debug start stays open; a second start with the flag cleared must be finishing and
        // must not set up the long press on the drawer area.
        assertFalse(mActivity.isFinishing());
        MainActivity release = start(false).get();
        assertTrue(release.isFinishing());
        assertFalse(release.findViewById(R.id.id_left).isLongClickable());
    }

    @Test
    public void devPageRenamesToolOnGrid() throws Exception {
        // In a debug build, a long press on the drawer area opens the developer page.
        assertTrue(mActivity.findViewById(R.id.id_left).performLongClick());
        Activity dev = open(kyfiletransDevActivity001.class);
        try {
            ViewGroup rows = dev.findViewById(R.id.id_list);
            ((EditText) rows.getChildAt(ToolTypeEnum.Image.ordinal())).setText("识图翻译");
            // Saving finishes the page. Pausing and resuming MainActivity makes it show the grid
            // again with the new name.
            dev.findViewById(R.id.id_bt_save).performClick();
            assertTrue(dev.isFinishing());
            mController.pause().resume();
            idle();
            assertEquals("识图翻译", text(tool(ToolTypeEnum.Image).findViewById(R.id.id_name)));
        } finally {
            // Restores the name because the rename lives on a shared enum constant and would carry
            // into later tests in the same process.
            ToolTypeEnum.Image.setName("图片翻译");
        }
    }

    @Test
    public void historyListsNewestFirst() throws Exception {
        // The third child of the title bar is the menu item, which opens the history.
        View menu = ((ViewGroup) mActivity.findViewById(R.id.id_title_bar)).getChildAt(2);
        menu.performClick();
        // Before any translation only the empty view shows.
        assertEquals(View.VISIBLE, open(HistoryActivity.class).findViewById(R.id.id_empty).getVisibility());
        translate("第一句");
        translate("第二句");
        menu.performClick();
        ListView list = open(HistoryActivity.class).findViewById(R.id.id_listview);
        assertEquals(2, list.getAdapter().getCount());
        // Two translations give two rows, the later one first, each built as the source, a newline
        // and the result.
        assertEquals("第二句\n【英语】第二句", list.getAdapter().getItem(0));
    }

    @Test
    public void titleBarBackOpensDrawer() {
        ((ViewGroup) mActivity.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        // The first title bar child is back. The drawer animates, so the clock moves two seconds
        // and computeScroll settles the slide before the open check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DrawerLayout drawer = mActivity.findViewById(R.id.id_drawlayout);
        drawer.computeScroll();
        idle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void updateOpensStoreOrSaysSearchFailed() {
        View update = mActivity.findViewById(R.id.id_bt_update);
        update.performClick();
        assertEquals("market://details?id=com.velmetia.kyfiletrans", shadowOf(mActivity).getNextStartedActivity().getDataString());
        // With checkActivities on, an intent that no activity can handle fails to start, and the
        // tap must then end in the search-failed toast.
        shadowOf(mActivity.getApplication()).checkActivities(true);
        update.performClick();
        idle();
        assertEquals("搜索失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackMailCarriesVersionAndDevice() {
        View question = mActivity.findViewById(R.id.id_bt_question);
        question.performClick();
        // The mail's subject is a string resource followed by the version, and its body lists the
        // model and Android release.
        Intent mail = shadowOf(mActivity).getNextStartedActivity();
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals(mActivity.getString(R.string.bmd) + "1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Build.MODEL + "\n【手机版本】: Android" + Build.VERSION.RELEASE));
        shadowOf(mActivity.getApplication()).checkActivities(true);
        question.performClick();
        idle();
        // When no mail app can take the intent, the toast must show the pnsp string.
        assertEquals(mActivity.getString(R.string.pnsp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverAgreementOpensLocalPage() throws Exception {
        mActivity.findViewById(R.id.id_server).performClick();
        Activity page = open(WebViewActivity.class);
        // Child 1 of the title bar is the title text, and the loaded page is built from ADSDK.HOST
        // and the page's file name.
        assertEquals("《服务协议》", text(((ViewGroup) page.findViewById(R.id.id_title_bar)).getChildAt(1)));
        assertEquals("http://localhost/server.html", shadowOf((WebView) page.findViewById(R.id.id_webview)).getLastLoadedUrl());
    }

    @Test
    public void exitAsksFirst() {
        mActivity.findViewById(R.id.id_bt_exit).performClick();
        // Cancel leaves the activity running; confirm finishes it.
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(mActivity.isFinishing());
        mActivity.findViewById(R.id.id_bt_exit).performClick();
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void editToolOpensEmptyWhetherOrNotAdIsDrawn() throws Exception {
        // Twenty rounds, each starting with stale ocrResult text; every run of the edit tool must
        // open an empty field.
        for (int i = 0; i < 20; i++) {
            DataUtil.ocrResult = "上次的文字";
            tool(ToolTypeEnum.Edit).performClick();
            assertEquals("", handedText());
        }
    }

    @Test
    public void translateShowsAndSavesOnlyGivenText() throws Exception {
        // A real translation shows the bracketed text and adds one history entry. Input of only
        // spaces leaves the result empty, shows the warning and adds nothing.
        assertEquals("【英语】你好", text(translate("你好").findViewById(R.id.id_result)));
        assertEquals(1, DataUtil.getHistory(mActivity).length());
        assertEquals("", text(translate("  ").findViewById(R.id.id_result)));
        assertEquals("请输入要翻译的文字", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DataUtil.getHistory(mActivity).length());
    }

    @Test
    public void txtToolHandsOnFileText() throws Exception {
        // The text file, UTF-8 with a newline, must reach the language screen unchanged.
        write("a.txt", "你好，世界\nhello");
        tool(ToolTypeEnum.Txt).performClick();
        pick("a.txt");
        assertEquals("你好，世界\nhello", handedText());
    }

    @Test
    public void wordToolReadsDocAndDocx() throws Exception {
        // sample.doc is a test resource copied in as an old-format document, the docx is made with
        // POI, and broken.doc holds plain text.
        try (InputStream in = getClass().getResourceAsStream("/sample.doc")) {
            Files.copy(in, new File(mStorage, "old.doc").toPath());
        }
        try (XWPFDocument docx = new XWPFDocument(); FileOutputStream out = new FileOutputStream(new File(mStorage, "new.docx"))) {
            docx.createParagraph().createRun().setText("新版Word文档");
            docx.write(out);
        }
        write("broken.doc", "不是Word");
        String[][] cases = {{"old.doc", "旧版Word文档第二段 text"}, {"new.docx", "新版Word文档"}, {"broken.doc", "识别错误"}};
        for (String[] c : cases) {
            tool(ToolTypeEnum.Word).performClick();
            // Each Word run confirms a dialog and then picks the file. Line breaks are stripped
            // before comparing, and the unreadable file must yield the error text.
            answerDialog(AlertDialog.BUTTON_POSITIVE);
            pick(c[0]);
            assertEquals(c[1], handedText().replaceAll("[\r\n]", ""));
        }
    }

    @Test
    public void pdfToolRecognisesEveryPageInOrder() throws Exception {
        try (PDDocument pdf = new PDDocument()) {
            // Portrait then landscape. Each page must be rendered twice as wide as MyApp.mWidth,
            // with its height scaled by the page's shape, and recognized in order, one line each.
            // With mWidth 320 the width is 640, and the heights are (int)(640*842/595)=905 and
            // (int)(640*595/842)=452.
            pdf.addPage(new PDPage(new PDRectangle(595, 842)));
            pdf.addPage(new PDPage(new PDRectangle(842, 595)));
            pdf.save(new File(mStorage, "two.pdf"));
        }
        int width = MyApp.mWidth * 2;
        tool(ToolTypeEnum.Pdf).performClick();
        pick("two.pdf");
        assertEquals("图片文字 " + width + "x" + (int) (width * ((float) 842 / 595)) + "\n"
                + "图片文字 " + width + "x" + (int) (width * ((float) 595 / 842)) + "\n", handedText());

        // A file that is not a PDF must end in the failure toast and start no screen.
        write("fake.pdf", "not a pdf");
        tool(ToolTypeEnum.Pdf).performClick();
        pick("fake.pdf");
        assertFailsWithToast();
    }

    @Test
    public void imageToolRecognisesPictureAndRejectsUndecodable() throws Exception {
        // Written under Pictures; the picker finds it by name, and its 30 by 20 size comes back as
        // the text.
        writePng(new File(mStorage, "Pictures/photo.png"), 30, 20);
        tool(ToolTypeEnum.Image).performClick();
        pick("photo.png");
        assertEquals("图片文字 30x20", handedText());

        // bad.jpg cannot be decoded as a picture, so the failure path is expected.
        write("bad.jpg", "not a picture");
        tool(ToolTypeEnum.Image).performClick();
        pick("bad.jpg");
        assertFailsWithToast();
    }

    @Test
    public void cameraToolRecognisesShot() throws Exception {
        // A 40 by 30 PNG is placed in DCIM, and the camera tool must hand on text with its size.
        writePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "shot.png"), 40, 30);
        tool(ToolTypeEnum.Camera).performClick();
        assertEquals("图片文字 40x30", handedText());
    }

    @Test
    public void deniedPermissionDoesNothing() {
        // With read permission denied, tapping Txt must show no picker and start only the
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE);
        tool(ToolTypeEnum.Txt).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(mActivity).getNextStartedActivity().getAction());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }
}
