/*
 * Plays a video named in the intent extras and, when a raw subtitle resource is given, shows timed
 * captions in one of four display modes. initView reads the extras, sizes the video surface from
 * the screen height, then starts a background thread. That thread picks the playable file, writing
 * an altered copy for some inputs, and parses the subtitle resource into parallel lists of start
 * times, end times and text lines. It then sends message 100 to myHandler, which on the main
 * thread hands the path and lists to PlayVideo and wires the caption-mode toggle. The chosen mode
 * is stored through PrefUtil and read again each time captions are rebuilt.
 */
package com.privetia.history.book;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.MyListView;
import com.privetia.history.common.PrefUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class VideoPlayerActivityTemp extends BaseActivity {

    /**
     * Caption-mode toggle in the player controls; it is looked up only when message 100 arrives
     * with subtitles enabled, so the popup anchored to it can open only after that.
     */
    private TextView controlSrtTv;
    private PopupWindow changeCollectPw;
    private View topbarView;
    private int termIndex;
    private int unitIndex;
    private String unitName;
    private String pathYinVideo;
    /**
     * Path actually handed to the player: either pathYinVideo itself or pathYinVideo with "_.mp4"
     * appended, chosen by the background thread before message 100 is sent.
     */
    private String pathYinVideo_jiemi;
    /**
     * Compared with Constant.ZERO_TERM_VIDEO_BOOK_HISTORY to decide whether the file is played
     * exactly as given.
     */
    private int termAddValue;
    /**
     * Raw resource id of the subtitle file; 0 skips parsing, the caption toggle and the subtitle
     * title.
     */
    private int wordRawId;
    private PlayVideo mPlayVideo;
    private View rootView;

    /** 字幕布局 **/
    private RelativeLayout srtLayout;

    /**
     * Caption text lines, one per cue, each possibly holding two parts split by "#"; filled by
     * loadBook on the background thread.
     */
    private ArrayList<String> wordsList;
    /**
     * Cue start times in milliseconds, index-aligned with wordsList and endTimeList.
     */
    private ArrayList<Integer> timeList = new ArrayList<Integer>();
    private ArrayList<Integer> endTimeList = new ArrayList<Integer>();
    // 0中英文 1纯英文 2纯汉语 3隐藏
    private String[] collectTopMiddle = new String[] { "中英字幕", "英文字幕",
            "中文字幕", "隐藏字幕" };

    /**
     * Short labels shown on the toggle, indexed by the stored caption mode just like
     * collectTopMiddle.
     */
    private String[] collectTopMiddle_show = new String[] { "中英", "英文",
            "中文", "隐藏" };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only exceptions thrown synchronously inside initView reach this dialog; work on the
        // background thread runs outside this try.
        try {
            initView();
        } catch (Exception e) {
            showTipDialog("播放失败\n" + e.toString(), "我知道了");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initView() {

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle bundle = getIntent().getExtras();
        termIndex = bundle.getInt(Constant.EXTRA_TERM_INDEX);
        unitIndex = bundle.getInt(Constant.EXTRA_UNIT_INDEX);
        unitName = bundle.getString(Constant.EXTRA_UNIT_NAME);
        pathYinVideo = bundle.getString(Constant.EXTRA_WORD_MP4_PATH);
        termAddValue = getIntent().getExtras().getInt("termAddValue");
        wordRawId = bundle.getInt(Constant.EXTRA_WORD_RAW_ID);
        LayoutInflater factory = LayoutInflater
                .from(this);
        rootView = factory.inflate(R.layout.activity_video_player,
                null);
        setContentView(rootView);

        srtLayout = (RelativeLayout) rootView.findViewById(R.id.srt_layout);
        if (srtLayout != null) {
            // Mode 3 means hidden captions, so the whole subtitle layout is removed from layout
            // rather than showing empty text.
            if(PrefUtil.get_SRT_SHOW(this) == 3){
                srtLayout.setVisibility(View.GONE);
            }else{
                srtLayout.setVisibility(View.VISIBLE);
            }
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        int phoneW = metrics.widthPixels;
        int phoneH = metrics.heightPixels;

        int surfaceH = phoneH;
        // Width is derived from height alone with a fixed 600:336 ratio, ignoring phoneW; a
        // 1080-pixel-high screen gives 1080 * 600 / 336 = 1928 pixels.
        int surfaceW = phoneH * 600 / 336;

        View surfaceView = findViewById(R.id.video_surface_layout);
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) surfaceView
                .getLayoutParams();
        mParams.height = surfaceH;
        mParams.width = surfaceW;
        surfaceView.setLayoutParams(mParams);

        TextView srtMiaobianTv = (TextView) findViewById(R.id.tv_srt_miaobian);

        // The player is built on the inflated root view before any source exists; the source is
        // set later, in message 100.
        mPlayVideo = new PlayVideo(mContext, rootView, true);
        topbarView = findViewById(R.id.topbar_video_layout);
        setTopbarTitle("视频");
        // The progress dialog stays up until handleMessage stops it once preparation has finished.
        showProgressDialog();

        // File preparation and subtitle parsing run off the main thread, since copying a file of
        // up to about 20 MB and reading the resource can take noticeable time.
        new Thread(new Runnable() {
            public void run() {
                //这里开始解密
                if (termAddValue == Constant.ZERO_TERM_VIDEO_BOOK_HISTORY) {
                    pathYinVideo_jiemi = pathYinVideo;
                } else {
                    // 小于20MB的文件才解密
                    if (new File(pathYinVideo).length() < 20971520) {
                        pathYinVideo_jiemi = pathYinVideo + "_.mp4";
                        // An existing altered copy is reused, so the copy is written only on the
                        // first play of each file.
                        if (!new File(pathYinVideo_jiemi).exists()) {
                            renameFileMp4_recycle(pathYinVideo, pathYinVideo_jiemi);
                        }
                    } else {
                        pathYinVideo_jiemi = pathYinVideo;
                    }
                }
                // A zero id means no subtitle resource, so wordsList stays null and the lists stay
                // empty.
                if (wordRawId != 0) {

                    wordsList = loadBook();
                }
                // This is the only message sent, and only after the path and lists are set, so
                // handleMessage always sees a prepared path.
                myHandler.sendEmptyMessage(100);
            }

        }).start();

    }

    /**
     * Created as a field while the activity is built, so it handles messages on the main thread,
     * where the views may be touched.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                mPlayVideo.setDataSource(pathYinVideo_jiemi);
                if (wordRawId != 0) {
                    // Times go to the player unchanged; changeSrtStyle then supplies text filtered
                    // for the current mode in the same index order.
                    mPlayVideo.setTimeList(timeList);
                    mPlayVideo.setEndTimeList(endTimeList);
                    changeSrtStyle();
                    controlSrtTv = (TextView) findViewById(R.id.video_control_srt_show_or_hidden);
                    controlSrtTv.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            showChangeBookVersionPop();
                        }
                    });
                    // The stored mode is used directly as an array index, so it must be 0 to 3.
                    controlSrtTv.setText(collectTopMiddle_show[PrefUtil.get_SRT_SHOW(mContext)]);
                    setTopbarTitle("相似音标对比");
                } else {
                    // Without subtitles the middle of the top bar, which holds the caption toggle,
                    // is made invisible.
                    findViewById(R.id.topbar_middle_layout).setVisibility(View.INVISIBLE);

                }

                stopProgressDialog();
            }
        }
    };

    /**
     * Points the playback path at the unaltered file when that file exists; any exception from the
     * file check is swallowed.
     */
    private void loadData_normal() {
        try {
            if (new File(pathYinVideo).exists()) {
                pathYinVideo_jiemi = pathYinVideo;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Rebuilds the caption text for the current mode and pushes it to the player; it reads
     * wordsList, so it must run after loadBook.
     */
    private void changeSrtStyle() {

        mPlayVideo.setWordsList(getWordsList());
    }

    public void showChangeBookVersionPop() {
        // A new popup and list are built on each tap, so the check mark always reflects the mode
        // stored at that moment.
        changeCollectPw = null;
        View menuView = getLayoutInflater().inflate(
                R.layout.popup_version_view, null);
        changeCollectPw = new PopupWindow(menuView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        changeCollectPw.setBackgroundDrawable(new BitmapDrawable());
        changeCollectPw.setFocusable(true);
        changeCollectPw.setOutsideTouchable(true);
        changeCollectPw
                .showAsDropDown(controlSrtTv, -110, 0);

        MyListView lv = (MyListView) menuView
                .findViewById(R.id.popup_night_choose_lv);
        // The adapter marks the row whose index equals the stored mode.
        lv.setAdapter(new ChooseListViewAdapter(collectTopMiddle, PrefUtil.get_SRT_SHOW(mContext)));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Picking the mode already in use only closes the popup, skipping the save and the
                // caption rebuild.
                if (PrefUtil.get_SRT_SHOW(mContext) == position) {
                    changeCollectPw.dismiss();
                    return;
                } else {
                    // The mode is saved before changeSrtStyle runs because getWordsList reads it
                    // back from PrefUtil.
                    PrefUtil.save_SRT_SHOW(mContext, position);
                    if (srtLayout != null) {
                        if(position == 3){
                            srtLayout.setVisibility(View.GONE);
                        }else{
                            srtLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    controlSrtTv.setText(collectTopMiddle_show[position]);
                    changeCollectPw.dismiss();

                    changeSrtStyle();

                }
            }
        });
    }

    /**
     * Lists caption modes as rows with a check mark on the row at selectIndex.
     */
    class ChooseListViewAdapter extends BaseAdapter {
        String[] titles;
        int selectIndex;

        public ChooseListViewAdapter(String[] strings, int selectIndex) {
            titles = strings;
            this.selectIndex = selectIndex;
        }

        @Override
        public int getCount() {
            if (titles == null)
                return 0;
            return titles.length;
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
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.item_group_pop_choose_list, parent, false);
            }
            TextView tv = (TextView) convertView
                    .findViewById(R.id.popup_night_item_tv);
            ImageView imgView = (ImageView) convertView
                    .findViewById(R.id.popup_night_select01);
            tv.setText(titles[position]);
            // Recycled rows may have shown the mark, so it is hidden first and shown again only
            // for the selected index.
            imgView.setVisibility(View.GONE);
            if (selectIndex == position)
                imgView.setVisibility(View.VISIBLE);
            return convertView;
        }

    }

    public ArrayList<String> loadBook() {
        ArrayList<String> wordsList = new ArrayList<String>();

        if (timeList != null) {
            timeList.clear();
        }
        InputStream is = getResources().openRawResource(wordRawId);
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(is, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        int recordcount = 0;
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                recordcount++;
                // For "00:01:02,500 --> 00:01:05,000" the parts before and after "-->" become
                // 62500 and 65000 ms.
                if ((recordcount % 4) == 2) {
                    int j = line.indexOf("-->");
                    String b = "00:00:00,000";
                    String e = "00:00:00,000";
                    // A timing line without "-->" records 0 for both times, so the time lists
                    // still line up with the text entries.
                    if (j != -1) {
                        b = line.substring(0, j);
                        e = line.substring(j + 3);
                    }
                    int begintime = timeToMsec(b);
                    int endtime = timeToMsec(e);
                    timeList.add(begintime);
                    endTimeList.add(endtime);
                }
                // Only the single line after the timing is kept, so text spanning more lines would
                // break the four-line count.
                if ((recordcount % 4) == 3) {
                    wordsList.add(line);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            reader.close();
            inputStreamReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return wordsList;
    }

    /**
     * Builds one display string per cue for the stored mode, always keeping the list the same
     * length as wordsList so indices still match the time lists.
     */
    private ArrayList<String> getWordsList() {

        int srtShow = PrefUtil.get_SRT_SHOW(this);
        ArrayList<String> wordsList_temp = new ArrayList<String>();
        for (int i = 0; i < wordsList.size(); i++) {
            String word = wordsList.get(i);
            // "#" separates the two parts of a line; a line without it is shown whole in modes 0,
            // 1 and 2.
            int seperateIndex = word.indexOf("#");

            // For "apple#苹果", mode 1 gives "apple", mode 0 gives "apple" and "苹果" on two lines,
            // and mode 2 gives "苹果".
            if (srtShow == 1) {
                if (seperateIndex == -1) {
                    wordsList_temp.add(word);
                } else {
                    wordsList_temp.add(word.substring(0, seperateIndex));
                }
            } else if (srtShow == 0) {
                if (seperateIndex == -1) {
                    wordsList_temp.add(word);
                } else {
                    wordsList_temp.add(word.replace("#", "\n"));
                }
            } else if (srtShow == 2) {
                if (seperateIndex == -1) {
                    wordsList_temp.add(word);
                } else {
                    wordsList_temp.add(word.substring(seperateIndex + 1));
                }
            } else if (srtShow == 3) {
                // Hidden mode adds an empty string per cue instead of nothing, keeping the list
                // length intact.
                wordsList_temp.add("");
            }
        }
        return wordsList_temp;
    }

    /**
     * Parses "h:m:s,ms" by the first colon, last colon and comma after trimming; "01:02:03,004"
     * gives 3600000 + 120000 + 3000 + 4 = 3723004.
     */
    public int timeToMsec(String time) {
        String ptime = time.trim();
        int i = ptime.indexOf(":");
        int j = ptime.lastIndexOf(":");
        int k = ptime.indexOf(",");
        String hour = ptime.substring(0, i);
        String min = ptime.substring(i + 1, j);
        String second = ptime.substring(j + 1, k);
        String msec = ptime.substring(k + 1);
        int timeMsec = Integer.valueOf(hour).intValue() * 1000 * 3600;
        timeMsec += Integer.valueOf(min).intValue() * 1000 * 60;
        timeMsec += Integer.valueOf(second).intValue() * 1000;
        timeMsec += Integer.valueOf(msec).intValue();
        return timeMsec;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayVideo != null) {
            // Releases the player's media when the activity is destroyed.
            mPlayVideo.releaseMedia();
        }
    }

    /**
     * Copies oldfilePath to newfilePath in 100 KB reads, lowering each byte of the first read by
     * one and copying the rest unchanged.
     */
    public static void renameFileMp4_recycle(String oldfilePath, String newfilePath) {
        // The target file is created before any stream opens.
        CommonUtil.createFile(newfilePath);
        // 解密规则: 第一块数据每个字节减1
        File oldFile = new File(oldfilePath);
        File newFile = new File(newfilePath);

        FileInputStream bInput = null;
        BufferedOutputStream bOut = null;

        try {
            bInput = new FileInputStream(oldFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing source ends the call early, leaving only the file created above.
            return;
        }
        try {
            bOut = new BufferedOutputStream(new FileOutputStream(newFile, false));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Buffer of 102400 bytes; only the first read passes through the byte change.
        byte[] data = new byte[1024 * 100];
        int len = 0;
        int countNum = 0;
        try {
            while ((len = bInput.read(data, 0, data.length)) != -1) {
                if (countNum == 0) {
                    // The whole buffer is changed, but only the first len bytes are written, so a
                    // short first read still produces exactly len output bytes.
                    for (int i = 0; i < data.length; i++) {
                        data[i] = (byte) (data[i] - 1);
                    }
                    bOut.write(data, 0, len);
                } else {
                    bOut.write(data, 0, len);
                }
                countNum++;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A copy cut short is deleted, so the next open decodes the file again.
            newFile.delete();
        }
        // A failure while closing also deletes the target, for the same reason as after a failed
        // copy.
        try {
            bInput.close();
            bOut.close();
        } catch (IOException e) {
            e.printStackTrace();
            newFile.delete();
        }
    }

    private void loadData() {
    }

}
