/*
 * Hosts the home screen: a grid of translation tools built from ToolTypeEnum, plus a side drawer
 * with version, store, feedback, agreement and exit entries. Each grid tap goes through openTool,
 * which asks for a permission and then picks a txt, doc/docx or pdf file, picks an image, or takes
 * a photo. PDF pages and images go through OCRSDK, and Word files through Apache POI. Every path
 * ends in openLanguage, which must fill the static DataUtil.ocrResult before LanguageActivity
 * starts. The fields mOcrNum, mBf and mDoc2String carry state between background work and
 * callbacks.
 */
package com.velmetia.kyfiletrans.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.velmetia.kyfiletrans.AD.ADSDK;
import com.velmetia.kyfiletrans.AD.MyApp;
import com.velmetia.kyfiletrans.AD.OnBasicListener;
import com.velmetia.kyfiletrans.MLSDK.LanguageActivity;
import com.velmetia.kyfiletrans.MLSDK.OCRSDK;
import com.velmetia.kyfiletrans.R;
import com.velmetia.kyfiletrans.Util.ActivityUtil;
import com.velmetia.kyfiletrans.Util.DataUtil;
import com.velmetia.kyfiletrans.Util.DebugUtli;
import com.velmetia.kyfiletrans.Util.FileUtils;
import com.velmetia.kyfiletrans.Util.LayoutDialogUtil;
import com.velmetia.kyfiletrans.Util.LogUtil;
import com.velmetia.kyfiletrans.Util.PhoneUtil;
import com.velmetia.kyfiletrans.Util.RandomUtil;
import com.youyi.waveviewlibrary.Core.YYWaveView;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";
    GridView mIdGridview;
    TitleBarView mIdTitleBar;
    YYWaveView mMultiWaveHeader;
    RoundedImageView mImgUserLogo;
    TextView mIdVersion;
    LinearLayout mIdBtUpdate;
    TextView mIdServerText;
    LinearLayout mIdServer;
    View mIdServerLine;
    LinearLayout mIdPrivate;
    TextView mIdBtExit;
    LinearLayout mIdLeft;
    DrawerLayout mIdDrawlayout;
    private LinearLayout mIdBtQuestion;
    /**
     * Filled from ToolTypeEnum.values() on every onResume; the adapter indexes it by grid
     * position, so enum declaration order is the grid order.
     */
    private ToolTypeEnum[] mToolTypes;
    /**
     * Reused by both agreement entries; only the most recently built intent is kept.
     */
    private Intent mIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run first, because init and the long-press setup below use the views it
        // looks up.
        initView();
        init();
        initFirstData();
        // Release builds end the whole app when YYSDK does not report the expected sign for
        // SignEnum.keyi; debug builds skip this check.
        if (!DebugUtli.isDebugVersion(MyApp.getContext()) && !YYSDK.getInstance().isRightSign(SignEnum.keyi)) {
            MyApp.getInstance().exit();
        }
        // Debug builds: long press on the drawer opens the developer page
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mIdLeft.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityUtil.skipActivity(MainActivity.this, kyfiletransDevActivity001.class);
                    return true;
                }
            });
        }
    }

    private void init() {
        // In the title bar, the menu icon opens HistoryActivity, the back icon slides the drawer
        // open from the start edge, and title taps do nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, HistoryActivity.class);
            }

            @Override
            public void onBackClick(View view) {
                mIdDrawlayout.openDrawer(Gravity.START);
            }

        });
        // If getVersion fails it returns an empty string, so the label then shows only its prefix.
        mIdVersion.setText("当前版本：" + getVersion());
    }

    private void initFirstData() {
        // Clears the first-launch flag on the first run so later launches read false.
        if(DataUtil.getFirstData(MyApp.getContext())){
            DataUtil.setFirstData(MyApp.getContext(),false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the adapter on each resume redraws the grid whenever the user returns from
        // another screen.
        showMyAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a mailto intent whose body lists brand, model, Android version and the IMEI from
     * PhoneUtil, with the app version appended to the subject. If no app handles ACTION_SENDTO,
     * startActivity throws and the catch shows a warning toast instead.
     */
    private void sendMail() {
        try {
            Intent email = new Intent(Intent.ACTION_SENDTO);
            String mailinfo = getString(R.string.pbb) + PhoneUtil.getBrand()
                    + "\n" + getString(R.string.pdn) + PhoneUtil.getModel()
                    + "\n" + "【手机版本】: Android" + PhoneUtil.getSystemVersion()
                    + "\n" + "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext())
                    + "\n" + getString(R.string.qsn);
            email.setData(Uri.parse("mailto:" + "feedback@mail.example"));
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            email.putExtra(Intent.EXTRA_TEXT, mailinfo);
            startActivity(email);
        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.warn, getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    //获得当前版本号
    private String getVersion() {
        // Reads versionName of this package from PackageManager; any failure yields an empty
        // string rather than null.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    private void showMyAction() {
        mToolTypes = ToolTypeEnum.values();
        mIdGridview.setAdapter(new MyAdapter());
    }

    /**
     * Each cell is inflated fresh from item_menu on every getView call, and convertView is not
     * reused.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mToolTypes.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(MainActivity.this, R.layout.item_menu, null);
            final RoundedImageView rounded_image_view = view.findViewById(R.id.id_img);
            TextView tv_name = view.findViewById(R.id.id_name);

            // Position maps straight into mToolTypes, so cell 0 is Txt, cell 1 is Word, and so on
            // up to cell 5, Edit.
            ToolTypeEnum toolType = mToolTypes[position];
            tv_name.setText(toolType.getName() );
            // Glide loads the drawable resource id returned by getImg into the rounded image.
            Glide.with(MainActivity.this).load(toolType.getImg()).into(rounded_image_view );
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ADSDK.mIsGDT is true the tool opens at once. Otherwise
                    // RandomUtil.getRandomNum(1,5) decides: only a result of 3 shows an ad first,
                    // and the tool then opens in the ad callback whether or not the ad succeeded.
                    if(ADSDK.mIsGDT){
                        openTool(toolType);
                    }else{
                        if(RandomUtil.getRandomNum(1,5)==3){
                            ADSDK.getInstance().showAD(MainActivity.this, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                    openTool(toolType);
                                }
                            });
                        }else{
                            openTool(toolType);
                        }
                    }
                }
            });
            return view;
        }
    }

    private void initView() {
        mIdGridview = findViewById(R.id.id_gridview);
        mMultiWaveHeader = findViewById(R.id.multiWaveHeader);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mImgUserLogo = findViewById(R.id.img_user_logo);
        mIdVersion = findViewById(R.id.id_version);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdServerText = findViewById(R.id.id_server_text);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);
        // The activity handles these drawer buttons itself through onClick below.
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);
        mIdBtQuestion = findViewById(R.id.id_bt_question);
        mIdBtQuestion.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_bt_update:
                try {
                    // Opens the store page for this package through the market scheme; if no app
                    // handles it, the exception is caught and an error toast is shown.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("搜索失败");
                }
                break;
            case R.id.id_bt_question:
                sendMail();
                break;
            case R.id.id_server:
                // Both agreement pages open WebViewActivity with a title and a URL made of
                // ADSDK.HOST plus a fixed page path.
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title",  "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST+"/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_private:
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title",  "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST+"/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit:
                // Exit asks for confirmation first, and only the confirm button calls
                // MyApp.getInstance().exit().
                LayoutDialogUtil.showSureDialog(this, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isOk) {
                        if(isOk){
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Every case except Edit first requests a permission through YYPerUtils and goes on only when
     * the result is true; a denial ends the flow silently.
     */
    private void openTool(ToolTypeEnum tte) {
        switch (tte) {
            case Txt://chose file
                YYPerUtils.sdThree(MainActivity.this, "权限申请目的：\n用于读取本地txt文件、pdf文件、wrod文件", new OnPerListener() {
                    @Override
                    public void result(boolean result, String msg) {
                        if (result) {
                            choseTxt();
                        }
                    }
                });
                break;
            case Word://chose file
                YYPerUtils.sdThree(MainActivity.this, "权限申请目的：\n用于读取本地txt文件、pdf文件、wrod文件", new OnPerListener() {
                    @Override
                    public void result(boolean result, String msg) {
                        if (result) {
                            choseWord();
                        }
                    }
                });
                break;
            case Image://chose png
                // Image uses sdMIThree instead of sdThree, then lets the user pick one photo and
                // sends its path to ocrPath.
                YYPerUtils.sdMIThree(MainActivity.this, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                    @Override
                    public void result(boolean result, String msg) {
                        if (result) {
                            YYChoseSDK.getInstance(MainActivity.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOk) {
                                    // Takes the path of the first photo, since at most one was
                                    // requested.
                                    String pathString = photos.get(0).path;
                                    ocrPath(pathString);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
                break;
            case Pdf://chose file
                YYPerUtils.sdThree(MainActivity.this, "权限申请目的：\n用于读取本地txt文件、pdf文件、wrod文件", new OnPerListener() {
                    @Override
                    public void result(boolean result, String msg) {
                        if (result) {
                            chosePdf();
                        }
                    }
                });
                break;
            case Camera://chose png by camera
                YYPerUtils.cameraThree(MainActivity.this, "相机权限申请目的：\n用于拍照获取图片、通过相机提取文档内容并进行处理、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                    @Override
                    public void result(boolean result, String msg) {
                        if (result) {
                            // The photo from the camera follows the same path as a picked image,
                            // into ocrPath.
                            YYChoseSDK.getInstance(MainActivity.this).camera(new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, boolean isOk) {
                                    String pathString = photos.get(0).path;
                                    ocrPath(pathString);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
                break;
            case Edit:
                // Edit clears the shared DataUtil.ocrResult so LanguageActivity opens with no
                // carried-over text.
                DataUtil.ocrResult = "";
                ActivityUtil.skipActivity(MainActivity.this, LanguageActivity.class);
                break;
        }
    }

    private void chosePdf() {
        // Lets the user pick one file filtered to pdf; only a successful pick goes on to pdfToPng
        // with the first path.
        YYPickSDK.getInstance(MainActivity.this).choseFile("pdf", 1, false, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<String> paths) {
                if (isSuccess) {
                    pdfToPng(paths.get(0));
                }
            }
        });
    }

    private void pdfToPng(final String pdfPath) {
        // Rendering and OCR dispatch run on BackgroundExecutor, so PdfRenderer work stays off the
        // UI thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    final List<Bitmap> bitmapList = pdfToBitmaps(pdfPath);
                    // A null list from a render failure and a zero-page document both end in the
                    // same error toast.
                    if(bitmapList==null||bitmapList.size()==0){
                        ToastUtil.err("识别失败");
                    }else{
                        // mBf and mOcrNum are reset for each run and shared by all page callbacks;
                        // text is appended in callback order, with a newline after each page.
                        mBf = new StringBuffer();
                        mOcrNum = 0;
                        for(int i=0;i<bitmapList.size();i++){
                            Bitmap bitmap = bitmapList.get(i);
                            OCRSDK.getInstance().ocr(bitmap, new OnBasicListener() {
                                @Override
                                public void result(boolean isSuccess, String msg) {
                                    if(isSuccess) {
                                        mBf.append(msg);
                                        mBf.append("\n");
                                    }
                                    // The counter also increases for failed pages, so a failed
                                    // page does not stall the run and its text is simply left out.
                                    // Example: with 3 pages where page 2 fails, mOcrNum reaches 1,
                                    // 2 and 3, and openLanguage gets the text of the two pages
                                    // that succeeded.
                                    mOcrNum++;
                                    LogUtil.d(TAG,"识别结果："+mOcrNum+":"+bitmapList.size()+":"+msg);
                                    // Continue only once every page has been recognised
                                    if(mOcrNum==bitmapList.size()){
                                        openLanguage(mBf.toString());
                                    }
                                }
                            });
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.err("识别失败");
                }

            }
        });

    }


    /**
     * Returns null on any exception or out-of-memory error, which drops any pages already rendered.
     * Otherwise it returns one bitmap per page, in page order.
     */
    public List<Bitmap> pdfToBitmaps(String pdfPath) {
        List<Bitmap> bitmaps = new ArrayList<>();
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        PdfRenderer.Page page = null;
        try {
            fd = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            Bitmap bitmap;
            final int pageCount = renderer.getPageCount();
            for (int i = 0; i < pageCount; i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page = renderer.openPage(i);
                // Keeps each page's aspect ratio at a width of twice MyApp.mWidth. For mWidth
                // 1080, a 612x792 page gives a ratio of about 1.294 and a 2160x2795 bitmap.
                float wph = (float) page.getHeight() / page.getWidth();
                int width = MyApp.mWidth*2;
                int height = (int) (width * wph);
                // ARGB_8888 takes 4 bytes per pixel, so the example page above needs about 24 MB;
                // running out of memory here lands in the OutOfMemoryError branch below.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // With a null clip and a null transform, the whole page is scaled to fill the
                // bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                bitmaps.add(bitmap);
                // close the page
                page.close();
                // Setting page to null tells the catch block that no page is left open.
                page = null;
            }
            // close the renderer
            renderer.close();
            return bitmaps;
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            try {
                // Closes whatever was opened before the failure; errors while closing are ignored
                // so that null is still returned.
                if (page != null) page.close();
                if (renderer != null) renderer.close();
                if (fd != null) fd.close();
            } catch (Exception ignored) {
            }
            return null;
        }
    }
    /**
     * A confirmation dialog comes first. Only on confirm does it ask for storage permission and
     * then open a picker limited to doc and docx.
     */
    private void choseWord() {
        LayoutDialogUtil.showSureDialog(this, "温馨提示", "目前仅支持导入2003版本word，请确认版本一样再导入哦！", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isOk) {
                if(isOk){
                    YYPerUtils.sdThree(MainActivity.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                        @Override
                        public void result(boolean result, String msg) {
                            if (result) {
                                YYPickSDK.getInstance(MainActivity.this).choseFileList(1, false, new YYPickSDK.OnPickListener() {
                                    @Override
                                    public void result(boolean isSuccess, String msg, List<String> paths) {
                                        if (isSuccess) {
                                            final String path = paths.get(0);
                                            LoadingDialog.show(MainActivity.this, LoadingDialog.DialogType.CENTER, true, "");
                                            BackgroundExecutor.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try{
                                                        File file = new File(path);
                                                        // The extension is the text after the last dot, so
                                                        // report.doc gives doc. Exactly "doc" goes to
                                                        // doc2String and any other value goes to
                                                        // docx2String; a name with no dot yields the whole
                                                        // name and also takes the docx path.
                                                        String extension = file.getName().substring(file.getName().lastIndexOf(".")+1);
                                                        // mDoc2String is a field so the UI-thread runnable
                                                        // below can read the result.
                                                        mDoc2String = "";
                                                        if(extension.equals("doc")){
                                                            mDoc2String = doc2String(file);
                                                        }else{
                                                            mDoc2String = docx2String(file);
                                                        }
                                                        // Hiding the loading dialog and starting the next
                                                        // screen must happen on the UI thread.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                LoadingDialog.hidden();
                                                                openLanguage(mDoc2String);
                                                            }
                                                        });
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                        ToastUtil.err("识别失败");
                                                    }
                                                }
                                            });

                                        }
                                    }
                                }, "doc", "docx");//文件类型不要全部，选择想要的类型
                            }
                        }
                    });
                }
            }
        });


    }
    private void choseTxt() {
        YYPickSDK.getInstance(MainActivity.this).choseFile("txt", 1, false, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isSuccess, String msg, List<String> paths) {
                if (isSuccess) {
                    String path = paths.get(0);
                    // FileUtils reads the whole file into one string on the calling thread, and
                    // the text goes straight to openLanguage.
                    String txtString = FileUtils.readFileToString(new File(path));
                    openLanguage(txtString);
                }
            }
        });
    }

    /****************
     * 选择png后文字识别
     *****************************/

    private void ocrPath(String pathString) {
        // decodeFile loads the image at its stored size. The OCR callback either forwards the
        // recognised text or shows the message from OCRSDK as an error toast.
        Bitmap bitmap = BitmapFactory.decodeFile(pathString);
        OCRSDK.getInstance().ocr(bitmap, new OnBasicListener() {
            @Override
            public void result(boolean success, String msg) {
                if (success) {
                    openLanguage(msg);
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }
    /**
     * Reads a binary .doc with POI's WordExtractor and joins all paragraph texts in order, adding
     * no separator. Any exception in the outer try returns the fixed error text 识别错误 instead of
     * throwing.
     */
    public static String doc2String(File file) {
        try{
        StringBuffer buffer = new StringBuffer();
        WordExtractor ex = null;
        try {
            POIFSFileSystem fs = new POIFSFileSystem(new FileInputStream(file));
            ex = new WordExtractor(fs);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] paragraphText = ex.getParagraphText();
        for (String s : paragraphText) {
            buffer.append(s);
        }
        return buffer.toString();
        }catch (Exception e){
            return "识别错误";
        }
    }
    /**
     * Reads a .docx through XWPFDocument and XWPFWordExtractor.getText(). Any failure yields the
     * same fixed error text as doc2String, so callers get a string either way. The stream is
     * closed afterwards in both cases, and a failure to close is only logged.
     */
    public static String docx2String(File file)throws IOException {
        String str = "";
        InputStream instream = null;
        try{
        instream = new FileInputStream(file.getAbsolutePath());
        XWPFDocument xdoc = new XWPFDocument(instream);
        XWPFWordExtractor extractor = new XWPFWordExtractor(xdoc);
        str = extractor.getText();
        extractor.close();
        }catch (Exception e){
            str = "识别错误";
        }
        try{
            if (instream != null) instream.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }
    /**
     * Text goes to the next screen through the static DataUtil.ocrResult, not through an intent
     * extra.
     */
    private void openLanguage(String text) {
        DataUtil.ocrResult = text;
        ActivityUtil.skipActivity(MainActivity.this, LanguageActivity.class);
    }
    /**
     * Counts OCR callbacks received for the current PDF; it is compared with the page count to
     * know when every page has reported.
     */
    private int mOcrNum;
    /**
     * Collects the recognised page text for the current PDF run.
     */
    private StringBuffer mBf;
    /**
     * Holds the Word text between the background thread and the UI-thread runnable in choseWord.
     */
    private String mDoc2String;
}
