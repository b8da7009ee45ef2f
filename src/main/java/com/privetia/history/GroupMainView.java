/*
 * Builds the home screen of the history section for a host Activity. The constructor inflates the
 * layout and calls initView, which fills a five-row textbook list and a seven-cell grid of older
 * textbooks. It also wires the search bar, the rotating search hint and an optional one-time
 * prompt. A tap on a row or cell goes to a clickItem_* method, which asks a getBundle_* method for
 * a Bundle and then starts UnitBookActivity or UnitVideoActivity through CommonUtil.gotoActivity.
 * Both adapters, every bundle builder and the prompt use mActivity for inflation, resources and
 * preferences, and onDestroy writes the scroll offset to preferences.
 */
package com.privetia.history;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.privetia.history.book.UnitBookActivity;
import com.privetia.history.book.UnitVideoActivity;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.MyListView;
import com.privetia.history.common.MyTextSwitcher;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.search.SearchActivity;

import java.io.File;

/**
 * Acts as the ViewSwitcher.ViewFactory for its own text switcher, so makeView below is called back
 * by the switcher rather than by this class; callers embed the View returned by getView.
 */
public class GroupMainView implements ViewSwitcher.ViewFactory{
    
    /**
     * Host activity, fixed at construction; every inflation, resource lookup, preference read or
     * write and activity start in this class goes through it.
     */
    private Activity mActivity;
    /**
     * Root of the inflated layout; every findViewById in initView searches under it, and getView
     * hands it to the caller.
     */
    private View rootView;
    
    /**
     * Assigned in initView and read only by onDestroy to get the scroll offset.
     */
    private ScrollView mScrollView;
    /**
     * Read by makeView, so it must be assigned before setFactory(this) is called; initView keeps
     * that order.
     */
    private MyTextSwitcher mTextSwitcher;
    
    /**
     * Row labels for the list; the array length sets the list's row count, and a row's index also
     * selects the drawable, the unit-name array and the file-size row in getBundle_bubianban,
     * whose tables have five rows.
     */
    private String[] titles01_new = new String[]{
            "必修上", "必修下", "选修1", "选修2", "选修3"};
    
    /**
     * Second line of each list row, read by the same position as titles01_new, so it needs at
     * least as many entries or binding a row throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles01_new_small = new String[]{
            "中外历史纲要上", "中外历史纲要下", "国家制度与社会治理", "经济与社会生活", "文化交流与传播"};
    
    /**
     * Labels for the seven grid cells; clickItem_book_old sends positions 0 to 2 to
     * getBundle_history and positions 3 to 6 to getBundle_xuanxiu as 0 to 3.
     */
    private String[] titles01 = new String[]{
            "必修1", "必修2", "必修3", "选修1", "选修2", "选修3", "选修4"};
    
    /**
     * Grid of the older textbooks, bound to titles01 through GridViewAdapter.
     */
    private GridView mGridview01;/*old*/
    /**
     * List of the current textbooks, bound to titles01_new through ListViewAdapter.
     */
    private MyListView mGridview_new;
    
    /**
     * Underlined prompt at the bottom of the screen, shown only when both checks in initView pass.
     */
    private TextView toKetangbangTv;
    
    /**
     * The layout is inflated without a parent, so the root's layout_* attributes only take effect
     * once the caller attaches the view; initView runs here so every listener is in place before
     * getView is first called.
     */
    public GroupMainView(Activity activity){
        mActivity=activity;
        rootView= LayoutInflater.from(mActivity).inflate(R.layout.activity_group_main_new, null);
        initView();
    }
    
    /**
     * Returns the same root instance on every call, so the view can be attached to only one parent
     * at a time.
     */
    public View getView(){
        return rootView;
    }
    
    /**
     * Binds the two adapters, styles the section heading, reveals the old-textbook block when its
     * marker file exists, and then wires the search bar, the text switcher and the prompt.
     */
    public void initView(){
        
        /**
         * 必修上、下    选修 123
         */
        mGridview_new=(MyListView) rootView.findViewById(R.id.main_grid_view_new);
        // The adapter reads titles01_new by reference, so the list shows as many rows as that
        // array has.
        mGridview_new.setAdapter(new ListViewAdapter(titles01_new));
        // A transparent selector stops the whole row from highlighting on touch; taps are handled
        // by the buttons inside each row, not by the list.
        mGridview_new.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
        /**
         * 必修 123   选修 1234
         */
        mGridview01 = (GridView) rootView.findViewById(R.id.main_grid_view01);
        // The grid's cells handle their own clicks through listeners set in
        // GridViewAdapter.getView.
        mGridview01.setAdapter(new GridViewAdapter(titles01));
        // Same reason as for the list: the cell's own listener gives the feedback, so the grid
        // selector is hidden.
        mGridview01.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
       
        mScrollView = (ScrollView) rootView.findViewById(R.id.group_main_scrollView);
        
        //必修选修
        TextView bottomlistTv=(TextView) rootView.findViewById(R.id.main_top_bg_iv_banben01_old);
        // HomeGroupActivity.typeface is a static shared by every text view styled in this class;
        // setTypeface runs here only once, so the font must already be loaded when this view is
        // built.
        bottomlistTv.setTypeface(HomeGroupActivity.typeface);
        // Fake bold is drawn by the Paint itself, so it also works with a custom typeface that has
        // no bold style.
        bottomlistTv.getPaint().setFakeBoldText(true);
        
        // If the marker file is missing, the old-textbook block keeps whatever visibility the
        // layout gives it.
        if(checkOldExist()){
            View oldLayoutView=rootView.findViewById(R.id.main_layout_old);
            // The null check lets a layout without main_layout_old skip this step instead of
            // throwing.
            if(oldLayoutView!=null){
                oldLayoutView.setVisibility(View.VISIBLE);
            }
        }
        
        //搜索
        View searchTopLayout=rootView.findViewById(R.id.search_top_layout);
        // The whole top bar is the tap target, not just its text.
        searchTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // SearchActivity receives the project tag as an int extra under
                // Constant.EXTRA_PROJECT_TAG.
                bundle.putInt(Constant.EXTRA_PROJECT_TAG, 2);
                CommonUtil.gotoActivity(mActivity, bundle, SearchActivity.class);
            }
        });
        
        mTextSwitcher = (MyTextSwitcher) rootView.findViewById(R.id.textSwitcher1);
        // With only one string the switcher has a single entry to show.
        mTextSwitcher.setDataStrList(new String[]{"课文搜索"});
        // ViewSwitcher.setFactory calls makeView straight away to create its child views, which is
        // why mTextSwitcher is assigned on the line above; if it were not, makeView would fall
        // back to a plain TextView.
        mTextSwitcher.setFactory(this);
        // Started after the factory is set, because the animation needs child views to switch
        // between.
        mTextSwitcher.startAnim();
        
      //到课堂帮的提示
        toKetangbangTv=(TextView) rootView.findViewById(R.id.main_to_ketangbang);
        // Both conditions must hold: the CommonUtil check and the saved flag that is cleared once
        // the prompt is tapped.
        boolean isShowKetangBang=CommonUtil.isShowKetangbang(mActivity);
        if(isShowKetangBang&&PrefUtil.get_IS_MAIN_SHOW_TO_KETAGNBANG(mActivity)){
            toKetangbangTv.setVisibility(View.VISIBLE);
            // Paint.setFlags replaces every flag at once, so this also clears anti-aliasing; the
            // next line turns it back on.
            toKetangbangTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
            toKetangbangTv.getPaint().setAntiAlias(true);
            
            toKetangbangTv.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // The flag is cleared before the dialog opens, so the prompt stays hidden the
                    // next time initView runs; the text view itself is not hidden by this tap.
                    PrefUtil.save_IS_MAIN_SHOW_TO_KETAGNBANG(mActivity,false);
                    // The anonymous BuilderDialog overrides positiveDo so that the positive button
                    // only cancels the dialog.
                    new BuilderDialog(mActivity){
                        public void positiveDo(Dialog dialog) {
                            dialog.cancel();
                        }
                    }.showKetangBangDialog("确定");
                }
            });
        }
        
    }
    
    public void onResume(){
        
    }
    
    /**
     * Binds the current-textbook rows. Each row has a title, a subtitle, a cover image and two
     * buttons, and it is bound by its position alone.
     */
    class ListViewAdapter extends BaseAdapter {
        private String[] titles;
        public ListViewAdapter(String[] titles) {
            this.titles = titles;
        }
        @Override
        public int getCount() {
            // A null array gives an empty list instead of a NullPointerException.
            if (titles == null)
                return 0;
            return titles.length;
        }
        @Override
        public Object getItem(int position) {
            // Items are never looked up through the adapter; every click handler takes the
            // position and the titles array directly.
            return null;
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderList holder=null;
            if(convertView==null){
                // Inflating with the parent but attachToRoot false applies the item's layout
                // params while leaving the attaching to the list.
                convertView = mActivity.getLayoutInflater().inflate(R.layout.item_group_main_list, parent,false);
                holder=new ViewHolderList();
                holder.titleTv = (TextView) convertView.findViewById(R.id.item_group_main_tv);
                holder.titleTv_small= (TextView) convertView.findViewById(R.id.item_group_main_tv_small);
                holder.imageIv = (ImageView) convertView.findViewById(R.id.item_group_main_iv);
                
                holder.toKewenView=convertView.findViewById(R.id.main_top_layout_learn_yuanwen);
                holder.toVideoView=convertView.findViewById(R.id.main_top_layout_learn_video);
                
                holder.toKewenTv=(TextView) convertView.findViewById(R.id.main_top_tv_learn_yuanwen);
                holder.toVideoTv=(TextView) convertView.findViewById(R.id.main_top_tv_learn_video);
                
                // Typefaces are set only on the inflating branch, because recycled rows keep the
                // font they already have.
                holder.toKewenTv.setTypeface(HomeGroupActivity.typeface);
                holder.toVideoTv.setTypeface(HomeGroupActivity.typeface);
                holder.titleTv.setTypeface(HomeGroupActivity.typeface);
                holder.titleTv_small.setTypeface(HomeGroupActivity.typeface);
                
                // The holder stored here is what the else branch reads back when a row is
                // recycled.
                convertView.setTag(holder);
            }else{
                holder = (ViewHolderList) convertView.getTag();
            }
            
            holder.titleTv.setText(titles[position]);
            // Uses the adapter's position, not its own titles, so this subtitle array has to match
            // the list's order.
            holder.titleTv_small.setText(titles01_new_small[position]);
            // Resource IDs are used as offsets here, so the drawables from book_bbb01 onward must
            // get consecutive IDs in row order. Row 3, for example, shows the drawable whose ID is
            // book_bbb01 + 3. If another resource's ID falls between them, that row shows the
            // wrong image.
            holder.imageIv.setBackgroundResource(R.drawable.book_bbb01+position);
            
            // The button is reset to GONE on every bind because a recycled row may still show the
            // button from an earlier row.
            holder.toVideoView.setVisibility(View.GONE);
            // Only positions 0 and 1 get a video button, which matches
            // getBundle_video_book_history: its file-size table has two rows and it sets an
            // introduction only for term 0 or 1.
            if(position<2){//表示是必修部分
                holder.toVideoView.setVisibility(View.VISIBLE);
                
            }
            
            // Listeners are set again on every bind so that a recycled row captures its current
            // position rather than the one it had before.
            holder.toKewenView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row index straight through as the term index; row 2, for example,
                    // becomes getBundle_bubianban(2, titles[2]).
                    clickItem_book_new(position,titles[position]);
                }
            });
            
            holder.toVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItem_video(position,titles[position]);
                }
            });
            return convertView;
        }
    }
    
    /**
     * Binds the seven older-textbook cells; the whole cell is a single tap target that opens the
     * unit list for that textbook.
     */
    class GridViewAdapter extends BaseAdapter {
        private String[] titles;
        public GridViewAdapter(String[] titles) {
            this.titles = titles;
        }
        @Override
        public int getCount() {
            // A null array gives an empty grid.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Same view-holder pattern as ListViewAdapter, using the simpler ViewHolder.
            ViewHolder holder=null;
            if(convertView==null){
                convertView = mActivity.getLayoutInflater().inflate(R.layout.item_group_main_new, parent,false);
                holder=new ViewHolder();
                holder.titleTv = (TextView) convertView.findViewById(R.id.item_group_main_tv);
                holder.titleTv_small = (TextView) convertView.findViewById(R.id.item_group_main_tv_small);
                holder.imageIv = (ImageView) convertView.findViewById(R.id.item_group_main_iv);
                
                // Fonts are applied once per inflated cell, because recycled cells keep theirs.
                holder.titleTv.setTypeface(HomeGroupActivity.typeface);
                holder.titleTv_small.setTypeface(HomeGroupActivity.typeface);
                
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            
            holder.titleTv.setText(titles[position]);
            
            // Same offset scheme as the list rows: the drawables from book01 onward must
            // have consecutive IDs. All seven grid cells need one.
            holder.imageIv.setBackgroundResource(R.drawable.book01+position);
            
            // Set again on every bind so a recycled cell opens the textbook at its current
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItem_book_old(position,titles[position]);
                }
            });
            return convertView;
        }
    }

    /**
     * Child views of one list row, cached in the row's tag so getView does not call findViewById
     * again on reuse.
     */
    static class ViewHolderList {
        TextView titleTv;
        TextView titleTv_small;
        ImageView imageIv;
        TextView toKewenTv;
        TextView toVideoTv;
        
        /**
         * toKewenView and toVideoView are the click targets; the two TextViews inside them are
         * only styled.
         */
        View toKewenView;
        View toVideoView;
    }
    
  
    
    /**
     * Child views of one grid cell, cached in the cell's tag.
     */
    static class ViewHolder {
        TextView titleTv;
        TextView titleTv_small;
        ImageView imageIv;
    }
    
    
    /**
     * Opens the unit list of a current textbook; index is the list row, 0 to 4, and it picks one
     * row of each table in getBundle_bubianban.
     */
    public void clickItem_book_new(int index,String termName){
        Bundle bundle = getBundle_bubianban(index,termName);
        
        CommonUtil.gotoActivity(mActivity, bundle, UnitBookActivity.class);
    }
    
    /**
     * Opens the unit list of an older textbook; the grid's seven positions are split across two
     * bundle builders with separate tables and resources.
     */
    public void clickItem_book_old(int index,String termName){
        Bundle bundle =null;
        // Positions 0 to 2 keep their index; positions 3 to 6 are shifted down by 3, so position
        // 6, for example, becomes getBundle_xuanxiu(3, ...) and reads its fourth row.
        if(index<3){//必修
            bundle = getBundle_history(index,termName);
        }else{//选修
            bundle = getBundle_xuanxiu(index-3,termName);
        }
        CommonUtil.gotoActivity(mActivity, bundle, UnitBookActivity.class); 
    }
    
    /**
     * Opens the video unit list; only rows 0 and 1 show this button, so index is 0 or 1 here.
     */
    public void clickItem_video(int index,String termName){
        Bundle bundle = getBundle_video_book_history(index, termName);
        
        CommonUtil.gotoActivity(mActivity, bundle, UnitVideoActivity.class);
    }
    
    /**
     * Builds the extras for UnitVideoActivity: term counts and unit names from resources, a
     * storage folder and URL path for the video files, the file-size row for the term, a cost
     * value, a statistics tag and an introduction text.
     */
    private Bundle getBundle_video_book_history(int termIndex,String termName){
        // The whole array is passed on; the receiver picks out its own term's entry using
        // EXTRA_TERM_INDEX.
        int[] termCountArray = mActivity.getResources().getIntArray(R.array.termCountArray_video_book_history);
        // Passed as EXTRA_TERM_ADD_VALUE next to the term index, for the receiver to combine with
        // it.
        int termAddValue = Constant.ZERO_TERM_VIDEO_BOOK_HISTORY;
        String urlPathTerm = "/a_video_book_history/term";
        String storePathDir = Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_HISTORY_VIDEO;
        // The per-term name arrays are picked by adding termIndex to the first array's ID. So
        // unitNameArray_video_book_history01 and the arrays after it must have consecutive IDs in
        // term order.
        String[] unitNameArray = mActivity.getResources().getStringArray(R.array.unitNameArray_video_book_history01+termIndex);
        
        // One row per term, selected by termIndex; termIndex 2 or above would throw
        // ArrayIndexOutOfBoundsException when the row is read below.
        int[][] fileSizeArray = new int[][]{
                  {38203582,27279213,26065000,45341216,32417236,
                   28025464,31984750,26581828,27852226,20386764,
                   17712204,19285661,32198686,11181988,11913862,
                   19832336,10883581,14689476,28935382,18309901,
                   16521712,24122336,25404199,11890399,14034955,
                   28050699,35819148,19879455,28805279,22420768,
                   12738242,26771526,16417754,19472715,14679341,
                   19203815,18207051,22576699,14382376,19453630,
                   23595666,12971182,16518782,20453385,15212162,
                   15426539,24917941,15095496,13195322,31001516,
                   19598642,20411005,16892875,36956269,27485134,
                   11828526,19066693,15607699,14837365,27000559,
                   20603361,21069893,22917058,16657295,15667412,
                   26867745,12899938,17765818,20523964,22662375,
                   17119483,17750957,20873891,13077499,19250564,
                   18876458,19844275,22793513,26314998,17322022,
                   17909224,16033472,17330798,15080879,13705649,14333637
                   },
                   {59448470,8783009,53246761,29442766,41559817,
                    33574981,51678770,34028684,44918031,28342445,
                    27333312,30821931,45300141,40116941,17811342,
                    20192343,33273664,43740955,34602539,44456902,
                    33392052,25049117,23648288,47234659,17719332,
                    6007689,16148278,33615803,29489627,34641386,
                    29189231,17412410,20775007,14670380,18889105,
                    19259830,15065975,15881648,27236728,17656183,
                    13901310,16809774,18286578,33033378,26131777,
                    26965995,22965549,27837587,30111804,26273175,
                    15889714,32276141,34366414,25723047,17984296,
                    11402900,18652389,9807928,18804754,14127251,
                    12826862,18587673,13327146,21487891,27293496,
                    13650959,15630778,14349858
                   }
        };
        
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
        bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, termAddValue);
        bundle.putString(Constant.EXTRA_TERM_NAME, termName);
        bundle.putString(Constant.EXTRA_STORE_PATH_DIR, storePathDir);
        bundle.putString(Constant.EXTRA_URL_PATH_TERM, urlPathTerm);
        bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, termCountArray);
        bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, unitNameArray);
        bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[termIndex]);
        // This extra uses a literal key instead of a Constant, so the receiver must read it under
        // exactly "spendSingle".
        bundle.putInt("spendSingle", Constant.SPEND_SINGLE_POINTS_VIDEO_GRAMMER);
        
        String introduce=null;
        // Only terms 0 and 1 get a statistics tag and an introduction; any other index leaves
        // introduce null, and null is what gets stored under EXTRA_INTRODUCE.
        if(termIndex==0){
            bundle.putString(Constant.EXTRA_TONGJI_STR, "history_v_b_h1");
            introduce = mActivity.getResources().getString(R.string.introduce_book_history_video01);
        }else if(termIndex==1){
            bundle.putString(Constant.EXTRA_TONGJI_STR, "history_v_b_h2");
            introduce = mActivity.getResources().getString(R.string.introduce_book_history_video02);
        }
        
        bundle.putString(Constant.EXTRA_INTRODUCE, introduce);
        
        return bundle;
    }

    /**
     * Treats the older textbooks as present when one file exists, built from the RJB storage
     * prefix, the name a0_0 and Constant.FILE_HOUZUI; only that single file is checked.
     */
    private boolean checkOldExist(){
        boolean isOldExist = false;
        String file_path = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB + "a0_0" + Constant.FILE_HOUZUI;
        File file = new File(file_path);
        if(file.exists()){
            isOldExist = true;
        }
        
        return isOldExist;
    }
    
    /**
     * Builds the UnitBookActivity extras for grid positions 0 to 2; both size tables have three
     * rows, and the row for termIndex is sent under the current-size key and the old-size key.
     */
    private Bundle getBundle_history(int termIndex,String termName){
        
        // Sent under EXTRA_FILE_SIZE_ARRAY_OLD next to the table below, so the receiver gets two
        // size rows for the same term and the same units.
        int[][] fileSizeArray_old = new int[][]{
                {14034615,13625211,15277225,10511475,10463911,
                 9858569,12234715,9929307,13985161,13086851,
                 11705895,10130253,11868029,13158215,11664579,
                 11362847,13101875,12174769,12884027,12567897,
                 11942197,8818157,10855161,12376967,11434687,
                 14135704,10736221,0,0,0,
                 0,0,0,0,0,
                 0,0,0},
                {15055721,14198833,14593299,15685377,9902389,
                 12687321,10716751,16905388,14607968,12167588,
                 15208841,15103496,14362639,11911081,13641009,
                 13092190,9414513,11408238,11346349,14194570,
                 14051842,13626788,13160418,11584156,0,
                 0,0,0,
                 0,0,0
                },
                {10539795,9404210,8934952,10896709,7990011,
                 14159363,10645371,15153443,12630640,13780259,
                 9750195,6812925,11453365,10531948,11288239,
                 13723084,12239059,12124559,7702794,8951388,
                 8757961,10177898,12635580,14432964,0,0,
                 0,0,0,0,0,0,0,0,0
                }
        };
        
        // Current size table, the one sent under EXTRA_FILE_SIZE_ARRAY; its rows must stay in the
        // same term order as unitNameArray_01 onward.
        int[][] fileSizeArray = new int[][]{
                {14034615,13625211,15277225,10511475,10463911,
                 9858569,12234715,9929307,13985161,13086851,
                 11705895,10130253,11868029,13158215,11664579,
                 11362847,13101875,12174769,12884027,12567897,
                 11942197,8818157,10855161,12376967,11434687,
                 14135704,10736221,0,0,0,
                 0,0,0,0,0,
                 0,0,0},
                {15055721,14198833,14593299,15685377,9902389,
                 12689744,10716751,16905388,14631756,12167588,
                 15208841,15103496,14362639,11911081,13641009,
                 13092190,9414513,11408238,11346349,14194570,
                 14051842,13626788,13160418,11584156,0,
                 0,0,0,
                 0,0,0
                        },
                {10539795,9404210,8934952,10896709,7990011,
                 14159363,10645371,15153443,12630640,13780259,
                 9750195,6812925,11453365,10531948,11288239,
                 13723084,12239059,12124559,7702794,8951388,
                 8757961,10177898,12635580,14432964,0,0,
                 0,0,0,0,0,0,0,0,0
                        }
        };
        
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
        // The base value for this group of textbooks is Constant.ZERO_TERM_RJB; each bundle
        // builder sends its own ZERO_TERM_* constant and URL path.
        bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_RJB);
        bundle.putString(Constant.EXTRA_TERM_NAME, termName);
        bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/term");
        bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, mActivity.getResources().getIntArray(R.array.termCountArray_history));
        // Offset lookup as in the video bundle: unitNameArray_01 + 0..2 must be the three
        // terms' arrays, with consecutive IDs.
        bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_01+termIndex));
        bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[termIndex]);
        
        bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY_OLD, fileSizeArray_old[termIndex]);
        return bundle;
    }
    
    /**
     * Builds the UnitBookActivity extras for the five list rows, with termIndex 0 to 4; like
     * getBundle_history, it sends the row for termIndex from both an old size table and a current
     * size table.
     */
    private Bundle getBundle_bubianban(int termIndex,String termName){
        
        // Five rows, in the same order as titles01_new; row 0, for example, is sent as the old
        // sizes when the first list row is tapped.
        int[][] fileSizeArray_old = new int[][]{
                {15533204,14170402,9859169,16021947,10886929,
                 12677357,8099358,13586497,12434684,12325753,
                 11049764,11709061,10716056,11470231,10278567,
                 12908043,17491166,12545972,12587391,15798812,
                 13583973,12890471,17084012,20883687,16875468,
                 19639231,15088689,14714628,19042898},
                {18426285,12882510,14602795,16838298,13392682,
                 8961749,14257997,16446115,20218356,16483626,
                 16384681,14190269,15091954,12633319,14957026,
                 15313497,16245992,12900848,11960881,17383343,
                 12011419,12787036,13167967},
                {19792860,21135600,23197665,24142170,14781354,
                 11296485,17497692,16496892,14272197,16196652,
                 17678658,13695903,10905984,19054581,13336866,
                 16705392,13868366,10970065},
                {14340192,11581977,15878984,12489187,10638459,
                 12033196,15010112,16551013,24646769,15506759,
                 14470181,17441724,13820378,16134011,10586993},
                {12245451,10884948,13158121,17677567,13518826,
                 9527302,11899615,11420482,12209863,10984300,
                 11336858,17105053,13884979,24420484,14955001}
        };
        
        // Same shape as the old table; the row sent under EXTRA_FILE_SIZE_ARRAY comes from here.
        int[][] fileSizeArray = new int[][]{
                {15533204,14170402,9877177,16021947,10886929,
                 12690106,8099358,13586497,12434684,12325753,
                 11049764,11709061,10716056,11470231,10278567,
                 12908043,17491166,12545972,12587391,15798812,
                 13583973,12890471,17084012,20883687,16875468,
                 19639231,15088689,14714628,19042898},
                {18426285,12882510,14602795,16838298,13392682,
                 8961749,14257997,16446115,20218356,16483626,
                 16384681,14190269,15091954,12633319,14957026,
                 15313497,16245992,12900848,11960881,17399471,
                 12011419,12787036,13167967},
                {19792860,21170171,23197665,24142170,14781354,
                 11296485,17497692,16496892,14272197,16196652,
                 17678658,13695903,10905984,19054581,13336866,
                 16705392,13868366,10970065},
                {14340192,11581977,15878984,12489187,10638459,
                 12033196,15010112,16551013,24646769,15506759,
                 14470181,17441724,13820378,16134011,10586993},
                {12245451,10884948,13158121,17677567,13518826,
                 9527302,11899615,11420482,12209863,10984300,
                 11336858,17105053,13884979,24420484,14955001}
        };
        
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
        // Uses Constant.ZERO_TERM_BBB and the "/term_bbb" path, which keeps this group apart from
        // the other textbooks' terms.
        bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_BBB);
        bundle.putString(Constant.EXTRA_TERM_NAME, termName);
        bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/term_bbb");
        bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, mActivity.getResources().getIntArray(R.array.termCountArray_bubianban));
        // unitNameArray_bubianban01 + 0..4 must resolve to the five term arrays in order. That
        // matches the five rows of titles01_new.
        bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_bubianban01+termIndex));
        bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[termIndex]);
        
        bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY_OLD, fileSizeArray_old[termIndex]);
        return bundle;
    }
    
    /**
     * Builds the UnitBookActivity extras for grid positions 3 to 6, after they are shifted to
     * termIndex 0 to 3; only one size table is sent, with no old-size extra.
     */
    private Bundle getBundle_xuanxiu(int termIndex,String termName){
        
        // Four rows, one for each shifted index; grid position 3 reads row 0 and grid position 6
        // reads row 3.
        int[][] fileSizeArray = new int[][]{
                {3015990,4540853,2090166,1263914,3088535,
                 1106236,1030660,4931970,1723829,2543285,
                 1088956,1004476,2745119,3888438,2051766,
                 2104341,3494306,2067004,2216620,2311228,
                 2617273,3396534,2547004,3676970,3469110,
                 1933612,2871721,2245921,1414444,2999212,
                 2027836,2810518,1372086,2127914,3678123,
                 2736697,1580214,2545973
                        },
                {4687791,5896732,4583895,3370904,2606886,
                 1414669,1750025,2632216,3470269,2699029,
                 1666209,5495222,3475154,3431070,6337614,
                 6359362,4155281,2036623,4428352,2661170,
                 4363599},
                {3449834,2660665,2322567,2465509,3439621,
                 4066876,5110739,2721636,4498473,3778781,
                 8206611,3032718,4649843,3585777,4394223,
                 2477272,3935642,2377522,2357112,1976456,
                 2023096,1276225,2909037,3688987,3179319,
                 3495082,1658614,4271953,1802896,2810456},
                {4134783,2460408,2561091,3341209,1385479,
                 870990,3145636,3577138,5428019,7193833,
                 4320414,3246875,2061103,2650746,1571461,
                 3038523,2928885,2006598}
        };
        
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
        // Uses Constant.ZERO_TERM_XUANXIU with the "/term_xuanxiu" path.
        bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_XUANXIU);
        bundle.putString(Constant.EXTRA_TERM_NAME, termName);
        bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/term_xuanxiu");
        bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, mActivity.getResources().getIntArray(R.array.termCountArray_xuanxiu));
        // termIndex here is already shifted down by 3, so it runs 0..3. unitNameArray_xuanxiu01 must
        // start a run of four arrays with consecutive IDs.
        bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_xuanxiu01+termIndex));
        bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[termIndex]);
        return bundle;
    }
    
    /**
     * Builds the same set of extras as getBundle_xuanxiu for a three-term group, using the rmb
     * resources and the "/term_renmingban" path; its table has three rows, so termIndex must be 0
     * to 2.
     */
    private Bundle getBundle_renmingban(int termIndex,String termName){
        int[][] fileSizeArray = new int[][]{
                {3176038,3409974,6016581,4102142,4087128,
                 4536537,6873194,4160759,3973288,8613547,
                 5352607,4472530,3992770,4600157,3493414,
                 3193263,3454305,4656453,4427583,3539907,
                 4840531,5153219,3635519,5131059,4752781,
                 4000694,5748841,4715964
                        },
                        {9431212,7766613,2813793,5884222,4352757,
                         3479142,3442212,7637224,5173829,2758032,
                         3031104,1591170,2930671,3473398,6043990,
                         4847919,5980963,3927769,3564629,10022587,
                         4621125,6694984,6319982,4153251,5199562,
                         5079173},
                         {5776216,4462429,5701154,4172251,4941916,
                          6099572,8246644,5302985,3447987,4051028,
                          3357262,3879762,4659436,3027949,4635901,
                          4104943,3278979,3917110,4962177,2458858,
                          4889141,4392491,4225274,3417353,3609782,
                          4537542,5276831,6278460}
        };
        
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
        bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_RMB);
        bundle.putString(Constant.EXTRA_TERM_NAME, termName);
        bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/term_renmingban");
        bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, mActivity.getResources().getIntArray(R.array.termCountArray_rmb));
        // Picks the unit-name array by adding termIndex to unitNameArray_rmb01's ID, so those
        // three arrays need consecutive IDs in term order.
        bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_rmb01+termIndex));
        bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[termIndex]);
        return bundle;
    }
    
    /**
     * Same pattern as getBundle_renmingban for the ylb resources and the "/term_yueluban" path;
     * its table has three rows, so termIndex must be 0 to 2.
     */
    private Bundle getBundle_yueluban(int termIndex,String termName){
        
        int[][] fileSizeArray = new int[][]{
                {4431353,3393461,4486766,4812194,2689084,
                 3193250,3374908,3663798,3404598,3980596,
                 3736108,2556842,4107554,3457323,2192956,
                 3531702,3775276,11188342,5403318,4063276,
                 3909558,3664949,4365218,5354167,3334828},
                {
                  2616598,2408885,2737174,5089975,4078218,
                  3688492,2864280,3039382,5723042,3670972,
                  3041687,4673687,3347321,4793141,3426102,
                  4097540,3523254,4699238,3634731,2943414,
                  3998524,4564899,3533116,4401462,2749110
                },
                {
                 2642641,4508182,2353007,2689526,3756145,
                  6032842,4184383,3261145,5095429,3941895,
                  3020443,3646777,2703941,3118948,5918233,
                  5657670,3700452,2583609,6026896,4569364,
                  4194181,3397592,5993537,3303262,2946399,
                  3751145,3987348,2848756}
        };
        
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
        bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_YLB);
        bundle.putString(Constant.EXTRA_TERM_NAME, termName);
        bundle.putString(Constant.EXTRA_URL_PATH_TERM, "/term_yueluban");
        bundle.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, mActivity.getResources().getIntArray(R.array.termCountArray_ylb));
        // Picks the unit-name array by adding termIndex to unitNameArray_ylb01's ID, so those
        // three arrays need consecutive IDs in term order.
        bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, mActivity.getResources().getStringArray(R.array.unitNameArray_ylb01+termIndex));
        bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, fileSizeArray[termIndex]);
        return bundle;
    }

    /**
     * Called by the switcher for each child view it needs; it returns the view that MyTextSwitcher
     * builds, or a plain TextView when the field is not yet set.
     */
    @Override
    public View makeView() {
        if(mTextSwitcher!=null){
            return mTextSwitcher.getMakeView();
        }else{
            return new TextView(mActivity);
        }
    }
    
    /**
     * The host must call this itself, since this class is not an Activity; it reads mScrollView,
     * which initView assigned, and saves the current vertical scroll offset through PrefUtil.
     */
    protected void onDestroy() {
        int scrollY = mScrollView.getScrollY();
        PrefUtil.saveMAIN_SCROLLVIEW_SCROLL_Y(mActivity, scrollY);
    }
    
   
}
