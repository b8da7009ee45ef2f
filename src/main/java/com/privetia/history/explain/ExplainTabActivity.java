/*
 * Shows one unit's explanation text as swipeable HTML pages under a row of tabs. initView reads
 * the extras and sets colors, then starts a thread that parses a raw text resource into tab titles
 * and page bodies. The thread wraps each body in a day or night HTML template with font sizes
 * applied. It then posts message 0, and the handler builds the tab views and one WebView per page
 * on the main thread and attaches them to the ViewPager. Tabs and pager stay in step through
 * flipperIndex: a tab tap calls toSelect, a swipe calls onPageSelected, and both restyle the tabs
 * with changeTopMenuBg.
 */
package com.privetia.history.explain;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.privetia.history.BaseActivity;
import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 播放text 界面
 */
public class ExplainTabActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager playViePager;

    /**
     * Tab titles taken from the first line of the resource. The loader thread sets them before
     * message 0 is posted.
     */
    private String[] tabArray;
    private View contentLayoutView;
    private LinearLayout tabLayout;
    private ImageView tabTwoLine;
    /**
     * Tab views in display order, so an index here equals the pager page index used by
     * changeTopMenuBg.
     */
    private ArrayList<View> topMenuTvArray; // 顶部菜单列表

    private ImageButton operateBtn;

    private PlayerPageAdapter mPagerAdapter;
    private PlayerPagerChangeListener mChangeListener;

    private int termIndex;
    private int unitIndex;

    private int rawId;// 文本资源文件id
    private String unitName;

    private int tabNormalBgColor;
    private int tabNormalTextColor;
    private int tabSelectTextColor;
    private int tabSelectBgColor;

    private boolean isJiami;
    private boolean night;
    private boolean isCreate = true;

    private int selectTextColor;
    private int normalTextColor;
    private int jiangjieTvColor;
    /**
     * Index of the page shown now, shared by tab taps, toPre, toNext and the swipe listener.
     */
    private int flipperIndex;

    private int curPlayIndex;// 当前播放页面index

    /**
     * WebViews built in case 0, one per entry in webConentList and in the same order; the pager
     * adapter hands out these same instances.
     */
    private ArrayList<View> viewList;
    /**
     * The loader thread fills this with raw page bodies, then rewrites each entry in place as a
     * full HTML page before message 0.
     */
    private ArrayList<String> webConentList;

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Runs on the main thread after the loader thread has finished, so tabArray and
                // webConentList are complete here.
                case 0:
                    for (int i = 0; i < tabArray.length; i++) {
                        View view = getLayoutInflater().inflate(R.layout.item_tab_child, tabLayout, false);
                        TextView tabChildTv = (TextView) view.findViewById(R.id.item_tab_child_tv);
                        tabChildTv.setText(tabArray[i]);
                        tabChildTv.setTypeface(typeface);
                        if (i == 0) {
                            textViewSelect(view);
                        } else {
                            textViewNormal(view);
                        }
                        Log.v("info", "-----------" + tabArray[i]);
                        // Equal weights split the bar evenly among the tabs; for example, three
                        // tabs each take a third.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        lp.weight = 1.0f;
                        tabLayout.addView(view, lp);
                        topMenuTvArray.add(view);
                        // Copied into a final local so the click listener captures this tab's
                        // index rather than the loop variable.
                        final int position = i;
                        tabChildTv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                toSelect(position, false);
                            }
                        });
                    }
                    // With a single title, the first line was kept as page text, so no tab bar is
                    // shown.
                    if (tabArray.length < 2) {
                        tabLayout.setVisibility(View.GONE);
                    }

                    for (int i = 0; i < webConentList.size(); i++) {
                        WebView webView = new WebView(mContext);
                        webView.setVerticalScrollBarEnabled(false);
                        webView.setBackgroundColor(Color.TRANSPARENT);
                        viewList.add(webView);

                        String htmlContent = webConentList.get(i);
                        // Each page is the finished HTML string from the loader thread, and the
                        // order here sets the pager order.
                        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
                    }

                    // The pager is wired only after viewList is full, since the adapter's count is
                    // viewList.size().
                    mPagerAdapter = new PlayerPageAdapter();
                    mChangeListener = new PlayerPagerChangeListener();
                    playViePager = (ViewPager) findViewById(R.id.play_viewpager);
                    playViePager.setAdapter(mPagerAdapter);
                    playViePager.setCurrentItem(0);
                    playViePager.setOnPageChangeListener(mChangeListener);
                    break;

                // Posted by the loader thread when loadWords returns null. The stored exception
                // text is shown in a dialog only if it is longer than two characters; otherwise a
                // short toast appears.
                case 109:
                    stopProgressDialog();
                    if (HomeGroupActivity.JIEMI_EXCEPTION_STR != null && HomeGroupActivity.JIEMI_EXCEPTION_STR.length() > 2) {
                        showTipDialog("加载失败:\n" + HomeGroupActivity.JIEMI_EXCEPTION_STR, "我知道了");
                    } else {
                        showToast("加载失败");
                    }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_tab);
        Log.v("info", "play activity create");
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initView() {
        // Keeps the screen on while this activity is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getIntent().getExtras();
        termIndex = bundle.getInt(Constant.EXTRA_TERM_INDEX);
        unitIndex = bundle.getInt(Constant.EXTRA_UNIT_INDEX);
        unitName = bundle.getString(Constant.EXTRA_UNIT_NAME);
        rawId = bundle.getInt(Constant.EXTRA_EXPLAIN_RAW_ID);
        // Defaults to true, so the loadWords path is used unless the caller passes false.
        isJiami = bundle.getBoolean(Constant.EXTRA_IS_RAW_JIAMI, true);

        webConentList = new ArrayList<String>();
        tabLayout = (LinearLayout) findViewById(R.id.explain_tab_topmenu_layout);
        tabTwoLine = (ImageView) findViewById(R.id.explain_tab_top_twoline);
        viewList = new ArrayList<View>();
        topMenuTvArray = new ArrayList<View>();
        flipperIndex = 0;
        operateBtn = (ImageButton) findViewById(R.id.play_playorpause);

        setTopbarTitle(unitName);
        // topMenuTvArray is still empty here, so this styles nothing; the first tab gets its
        // selected look in handler case 0.
        changeTopMenuBg(0); // 0 index select
        isCreate = true;

        // Must run before the thread starts. It sets night, which picks the template, and the tab
        // colors used when case 0 builds the tabs. It also needs the tabLayout found above.
        setChangeNightStyle();
        // 后台读取文本并套用 html 模板
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Both loaders fill tabArray and webConentList; only the first path checks its
                // return value for failure.
                if (isJiami) {
                    String str = loadWords(rawId);
                    if (str == null) {
                        myHandler.sendEmptyMessage(109);
                        return;
                    }
                } else {
                    loadWords_no_jiami(rawId);
                }
                String tempContent = null;
                if (night) {
                    tempContent = CommonUtil.loadTextNormal(mContext, R.raw.template_night);
                } else {
                    tempContent = CommonUtil.loadTextNormal(mContext, R.raw.template_day);
                }
                // Stylesheet links are inserted before </head> only when a custom typeface is set.
                if (typeface != null) {
                    String fontTag = "<link href=\"file:///android_asset/myfont.css\" rel=\"stylesheet\" type=\"text/css\"/>\n";

                    fontTag += "<link href=\"file:///android_asset/body.css\" rel=\"stylesheet\" type=\"text/css\"/>\n";

                    tempContent = tempContent.replace("</head>", fontTag + "</head>");
                }
                // Template sizes scale with fontSize, and 13px is replaced first. For example,
                // fontSize 14 turns 13px into 15px and 12px into 14px.
                tempContent = tempContent.replace("13px", (fontSize + 1) + "px");// tag 的大小
                tempContent = tempContent.replace("12px", fontSize + "px");

                for (int i = 0; i < webConentList.size(); i++) {
                    String htmlContentTemp = webConentList.get(i);
                    // Body sizes 16px and 14px both become fontSize + 2, e.g. 16px for fontSize
                    // 14. The body is then placed into the template at content_value.
                    htmlContentTemp = htmlContentTemp.replace("16px", (fontSize + 2) + "px");// content 大小
                    htmlContentTemp = htmlContentTemp.replace("14px", (fontSize + 2) + "px");// content 大小
                    htmlContentTemp = tempContent.replace("content_value", htmlContentTemp);
                    webConentList.set(i, htmlContentTemp);
                }

                // Handing off to the handler moves view creation onto the main thread.
                myHandler.obtainMessage(0).sendToTarget();
            }
        }).start();
    }

    /**
     * Unselected look: transparent background, normal text color and hidden underline.
     */
    private void textViewNormal(View view) {
        TextView tv = (TextView) view.findViewById(R.id.item_tab_child_tv);
        tv.setBackgroundColor(getResources().getColor(R.color.transparent));
        tv.setTextColor(tabNormalTextColor);

        ImageView lineIv = (ImageView) view.findViewById(R.id.item_tab_child_bottomline);
        lineIv.setVisibility(View.GONE);
    }

    /**
     * Selected look: underline shown, with the tab_select colors chosen in setChangeNightStyle.
     */
    private void textViewSelect(View view) {
        TextView tv = (TextView) view.findViewById(R.id.item_tab_child_tv);
        ImageView lineIv = (ImageView) view.findViewById(R.id.item_tab_child_bottomline);
        lineIv.setVisibility(View.VISIBLE);
        tv.setBackgroundColor(tabSelectBgColor);
        tv.setTextColor(tabSelectTextColor);
    }

    /**
     * Chooses day or night colors from night(). The second branch sets the tab text, tab
     * background and page background values that the tab styling methods read later.
     */
    private void setChangeNightStyle() {
        night = night();
        contentLayoutView = findViewById(R.id.explain_tab_layout);
        if (night) {
            selectTextColor = getResources().getColor(R.color.dark_normal_text_color);
            contentLayoutView.setBackgroundColor(getResources().getColor(R.color.dark_bg_color));
        } else {
            selectTextColor = getResources().getColor(R.color.dialog_title_txt_color);
            contentLayoutView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (night) {
            normalTextColor = getResources().getColor(R.color.tab_normal_tv_color_night);
            selectTextColor = getResources().getColor(R.color.tab_select_tv_color_night);
            contentLayoutView.setBackgroundColor(getResources().getColor(R.color.dark_bg_color));
            tabNormalTextColor = getResources().getColor(R.color.tab_normal_tv_color_night);
            tabSelectTextColor = getResources().getColor(R.color.tab_select_tv_color_night);
            tabSelectBgColor = getResources().getColor(R.color.dark_bg_color);

            tabNormalBgColor = getResources().getColor(R.color.tab_normal_color_night);
            tabSelectBgColor = getResources().getColor(R.color.tab_select_color_night);
        } else {
            normalTextColor = getResources().getColor(R.color.tab_normal_tv_color_day);
            selectTextColor = getResources().getColor(R.color.tab_select_tv_color_day);

            contentLayoutView.setBackgroundColor(getResources().getColor(R.color.commonbg_color));
            tabNormalTextColor = getResources().getColor(R.color.tab_normal_tv_color_day);
            tabSelectTextColor = getResources().getColor(R.color.tab_select_tv_color_day);
            tabSelectBgColor = getResources().getColor(R.color.commonbg_color);
            jiangjieTvColor = getResources().getColor(R.color.white);

            tabNormalBgColor = getResources().getColor(R.color.tab_normal_color_day);
            tabSelectBgColor = getResources().getColor(R.color.tab_select_color_day);
        }

        // The bar takes the normal tab background, and the selected tab paints its own background
        // on top.
        tabLayout.setBackgroundColor(tabNormalBgColor);
    }

    /**
     * 读取文本: 首行为 tab 列表, 以 "*" 开头的行分隔各页内容
     */
    public String loadWords(int rawId) {

        StringBuffer buf = new StringBuffer();

        InputStream is = this.getResources().openRawResource(rawId);
        InputStreamReader inputStreamReader = null;

        try {
            inputStreamReader = new InputStreamReader(is, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        BufferedReader reader = new BufferedReader(inputStreamReader);

        String tabLine = null;
        String word = null;
        try {
            // The first line holds the titles separated by underscores; for example, "A_B_C" gives
            // three tabs.
            tabLine = reader.readLine();
            tabArray = tabLine.split("_"); // 根据下划线 指定 菜单tab 列表文字
            // A line with no underscore is a single title, and that line is also kept as the start
            // of the first page.
            if (tabArray.length < 2) {
                buf.append(tabLine).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            while (true) {
                word = reader.readLine();
                if (word == null)
                    break;
                // A line starting with "*" after trimming closes the current page, and the marker
                // line itself is dropped. Example: lines x, *, y, *, z give three pages "x\n",
                // "y\n" and "z\n".
                if (word.trim().startsWith("*")) {
                    webConentList.add(buf.toString());
                    buf = new StringBuffer();
                } else {
                    // Lines are trimmed before joining, so leading indentation is lost.
                    buf.append(word.trim());
                    buf.append("\n");
                }

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // The text after the last marker becomes the final page, so n markers give n + 1 pages.
        webConentList.add(buf.toString());
        if (reader != null) {
            try {
                reader.close();
                inputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Returns only the last page's text; the pages themselves go into webConentList.
        return buf.toString();
    }

    /**
     * 普通 解析 文件
     */
    public String loadWords_no_jiami(int rawId) {

        // Same parsing as loadWords: a title line, "*" page breaks, trimmed lines, and the last
        // page added after the loop.
        StringBuffer buf = new StringBuffer();
        InputStreamReader inputStreamReader = null;
        InputStream is = null;
        try {
            is = this.getResources().openRawResource(rawId);
            inputStreamReader = new InputStreamReader(is, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        BufferedReader reader = new BufferedReader(inputStreamReader);

        String tabLine = null;
        String word = null;

        try {
            tabLine = reader.readLine();
            tabArray = tabLine.split("_");// 根据下划线 指定 tab 列表
            if (tabArray.length < 2) {
                buf.append(tabLine).append("\n");

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            while ((word = reader.readLine()) != null) {
                if (word.trim().startsWith("*")) {
                    webConentList.add(buf.toString());
                    buf = new StringBuffer();
                } else {
                    buf.append(word.trim());
                    buf.append("\n");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        webConentList.add(buf.toString());
        if (reader != null) {
            try {
                reader.close();
                inputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buf.toString();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Styles the tab at index as selected and every other tab as normal; an index outside the list
     * leaves all tabs normal.
     */
    public void changeTopMenuBg(int index) {
        for (int i = 0; i < topMenuTvArray.size(); i++) {
            if (i == index) {
                textViewSelect(topMenuTvArray.get(i));
            } else {
                textViewNormal(topMenuTvArray.get(i));
            }

        }
    }

    public void toSelect(int index, boolean isPlaying) {
        // Tapping the tab already shown does nothing.
        if (flipperIndex == index) {
            return;
        }
        changeTopMenuBg(index);
        flipperIndex = index;
        // Records whether the move came from playback; the listener only stores this flag.
        mChangeListener.setAutoPlay(isPlaying);
        playViePager.setCurrentItem(flipperIndex);

    }

    public void toPre() {

        // Stops at the first page.
        if (flipperIndex == 0) {
            return;
        }
        flipperIndex--;

        changeTopMenuBg(flipperIndex);
        mChangeListener.setAutoPlay(false);
        playViePager.setCurrentItem(flipperIndex);

    }

    public void toNext(boolean isPlaying) {
        // Stops once flipperIndex reaches 4.
        if (flipperIndex == 4) {
            return;
        }
        flipperIndex++;
        changeTopMenuBg(flipperIndex);
        mChangeListener.setAutoPlay(isPlaying);
        playViePager.setCurrentItem(flipperIndex);
    }

    public void doChange() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending message 0 or 109, so the handler neither builds views nor shows
        // dialogs after destruction.
        myHandler.removeCallbacksAndMessages(null);
        if (playViePager != null) {
            // Views are detached from the pager before each WebView is destroyed.
            playViePager.removeAllViews();
        }
        for (View view : viewList) {
            ((WebView) view).destroy();
        }
        super.onDestroy();
    }

    class PlayerPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count is the number of prebuilt WebViews.
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by the view instance that instantiateItem returned.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The view is only detached; it stays in viewList so instantiateItem can add the same
            // instance again.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position);
            container.addView(view);
            return view;
        }

    }

    /**
     * 切换
     */
    class PlayerPagerChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * @return the autoPlay
         */
        public boolean isAutoPlay() {
            return autoPlay;
        }

        /**
         * @param autoPlay the autoPlay to set
         */
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        private boolean autoPlay;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps flipperIndex and the tab styling in step after a swipe. A setCurrentItem call
            // from toSelect lands here too and reapplies the same style.
            flipperIndex = position;
            changeTopMenuBg(position);
        }
    }

}
