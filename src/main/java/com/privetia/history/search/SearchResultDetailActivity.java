/*
 * Shows the text of one search result as a list and colours the first occurrence of the searched
 * string in each row. initView reads the raw resource id, titles and search string from the intent
 * extras, sets up the header and an empty list, then starts a thread that runs loadBook. That
 * thread posts the lines in a message with what 100, and myHandler replaces wordsList and
 * refreshes the adapter on the handler's thread. loadBook also fills timeList with a millisecond
 * time for each line, which timeToMsec parses from the line's bracketed tag.
 */
package com.privetia.history.search;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SearchResultDetailActivity extends BaseActivity implements View.OnClickListener {
	// data
	private ArrayList<Integer> timeList; // 课文时间轴

	/**
	 * wordsList backs the adapter and is replaced as a whole by myHandler. queryWordsList is only
	 * ever cleared, by loadText.
	 */
	private ArrayList<String> wordsList, queryWordsList;

	private ArrayList<String> yinbiaoList;

	/**
	 * Taken from the "searchword" extra and matched case-sensitively with indexOf against each
	 * row's plain text.
	 */
	private String searchWord;

	private ArrayList<Boolean> haveMoreDictBooleanList;

	private int projectTag;

	private ListView mListView;

	private boolean night, isWord;

	private boolean isHaveMp3;

	private TextView topmenuTv;

	private ImageView topLineIv;

	private int fontSize;// 播放界面文字大小

	private Typeface typeface;// 字体

	private int rawId; // 头传递过来的文件id

	private String termName, unitName;

	private WordsListAdapter listAdapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result_detail);

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void initView() {

		timeList = new ArrayList<Integer>();
		wordsList = new ArrayList<String>();
		queryWordsList = new ArrayList<String>();
		yinbiaoList = new ArrayList<String>();
		haveMoreDictBooleanList = new ArrayList<Boolean>();

		Bundle bundle = getIntent().getExtras();
		// The resource named by this id is opened by loadBook on the background thread. If the
		// extra is absent, getInt returns 0.
		rawId = bundle.getInt("singleRawId");
		isWord = bundle.getBoolean("singleIsWord");

		termName = bundle.getString(Constant.EXTRA_TERM_NAME);
		unitName = bundle.getString(Constant.EXTRA_UNIT_NAME);
		searchWord = bundle.getString("searchword");

		projectTag = bundle.getInt(Constant.EXTRA_PROJECT_TAG);
		isHaveMp3 = bundle.getBoolean("isMp3");

		listAdapter = new WordsListAdapter();

		setTopbarTitle(termName);

		topmenuTv = (TextView) findViewById(R.id.search_result_detail_topmenu);
		topLineIv = (ImageView) findViewById(R.id.search_result_detail_line);
		topmenuTv.setText(unitName);
		topLineIv.setBackgroundColor(lineResColor);
		// With no unit name, both the header text and its line are hidden.
		if (TextUtils.isEmpty(unitName)) {
			topmenuTv.setVisibility(View.GONE);
			topLineIv.setVisibility(View.GONE);
		}

		// Must run before any row is drawn, because getView reads typeface and fontSize.
		changeFontAndSize();
		mListView = (ListView) findViewById(R.id.search_result_detail_listview);
		mListView.setAdapter(listAdapter);

		// The resource is read off the UI thread, and the result goes back through myHandler
		// instead of touching the adapter from here.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				ArrayList<String> dataList = loadData();
				Message msg = new Message();
				// 100 is the only what code that myHandler acts on.
				msg.what = 100;
				Bundle b = new Bundle();
				b.putStringArrayList("dataList", dataList);
				msg.setData(b);
				myHandler.sendMessage(msg);

			}
		});
		thread.start();

	}

	public ArrayList<String> loadData() {
		return loadBook();
	}

	public void initListListener(ListView mListView) {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	/**
	 * @ListView列表适配器
	 */
	class WordsListAdapter extends BaseAdapter {
		/**
		 * Returns zero rows until myHandler delivers the loaded list.
		 */
		public int getCount() {
			if (wordsList == null) {
				return 0;
			} else {
				return wordsList.size();
			}
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			ViewHolder playListHolder;
			// A new row is inflated once and its views are cached in a ViewHolder stored as the
			// tag. Night colours are set only at inflation, and because they are never reset they
			// carry over to every later use of the recycled row.
			if (view == null) {
				playListHolder = new ViewHolder();
				view = getLayoutInflater().inflate(R.layout.item_play_book_search_result, parent, false);
				view.setTag(playListHolder);
				playListHolder.textview_en = (TextView) view.findViewById(R.id.item_textview);
				playListHolder.textview_ch = (TextView) view.findViewById(R.id.item_textview_explain);
				playListHolder.lineIv = (ImageView) view.findViewById(R.id.item_unit_line);

				playListHolder.lineIv.setVisibility(View.GONE);
				if (isNight) {
					playListHolder.lineIv.setBackgroundColor(getResources().getColor(R.color.line_dark_color));
					playListHolder.textview_en.setTextColor(getResources().getColor(R.color.dark_normal_text_color));
					playListHolder.textview_ch.setTextColor(getResources().getColor(R.color.explain_color_night));
				}

			} else {
				playListHolder = (ViewHolder) view.getTag();
			}
			// Visibility, typeface and size are set again on every bind, because convertView may
			// be a row last used for another position.
			playListHolder.textview_en.setVisibility(View.VISIBLE);
			playListHolder.textview_ch.setVisibility(View.VISIBLE);
			playListHolder.textview_en.setTypeface(typeface);
			playListHolder.textview_en.setTextSize(fontSize + 1);

			playListHolder.textview_ch.setTypeface(typeface);
			playListHolder.textview_ch.setTextSize(fontSize - 2);

			String yingyu = wordsList.get(position);

			playListHolder.textview_ch.setVisibility(View.GONE);
			
			// The row is parsed as HTML and flattened to plain text before searching, so markup
			// does not shift the highlight indices.
			String tempYingyu = Html.fromHtml(yingyu).toString();
			// A 【 splits the row: the text before it goes to the English view with highlighting,
			// and the rest, bracket included, goes to the explanation view. For example, "good
			// 【好】" becomes "good " and "【好】".
			int zhongwenIndex = tempYingyu.indexOf("【");
			if(zhongwenIndex != -1) {
				//将英语和中文分割开显示英文
				String englishStr = tempYingyu.substring(0, zhongwenIndex);
				String chineseStr = tempYingyu.substring(zhongwenIndex);
				playListHolder.textview_en.setVisibility(View.VISIBLE);
				// 搜索的词标注颜色
				int index = englishStr.indexOf(searchWord);
				if (index == -1) {
					playListHolder.textview_en.setText(englishStr);
				} else {
					SpannableStringBuilder builder = new SpannableStringBuilder(englishStr);
					ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
					// The span starts at the first occurrence and covers searchWord.length()
					// characters, end exclusive. For example, "oo" in "good " colours characters 1
					// and 2.
					builder.setSpan(redSpan, index, index + searchWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					playListHolder.textview_en.setText(builder);
				}
				
				playListHolder.textview_ch.setText(chineseStr);
				playListHolder.textview_ch.setVisibility(View.VISIBLE);		
			}else {
				//显示英文
				playListHolder.textview_en.setVisibility(View.VISIBLE);
				// 搜索的词标注颜色
				int index = tempYingyu.indexOf(searchWord);
				if (index == -1) {
					playListHolder.textview_en.setText(tempYingyu);
				} else {
					SpannableStringBuilder builder = new SpannableStringBuilder(tempYingyu);
					ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
					builder.setSpan(redSpan, index, index + searchWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					playListHolder.textview_en.setText(builder);
				}
				// Clearing the text stops a recycled row from keeping another position's
				// explanation, and the view stays hidden from the step above.
				playListHolder.textview_ch.setText("");
			}


			return view;
		}

		/**
		 * Returning false makes every row disabled, so rows cannot be clicked or selected.
		 */
		public boolean isEnabled(int position) {
			return false;
		}
	}

	static class ViewHolder {
		TextView textview_en, textview_ch;
		ImageView lineIv;
	}

	/**
	 * Reads the resource as pairs of lines. Each odd line holds a [time] tag followed by text, and
	 * the next line is joined to that text with "___" as one entry. A final odd line with no
	 * partner adds a time but no entry.
	 */
	public ArrayList<String> loadText() {
		ArrayList<String> bookList = new ArrayList<String>();

		if (timeList != null)
			timeList.clear();
		if (queryWordsList != null)
			queryWordsList.clear();

		InputStream inputStream;
		InputStreamReader isr = null;
		inputStream = getResources().openRawResource(rawId);
		try {
			// 其中"utf-8"是你的文本保存的编码,然后你去利用这个字符流,生成一个可供你使用的**BufferedReader**
			isr = new InputStreamReader(inputStream, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader br = new BufferedReader(isr);

		try {
			String time = null;
			StringBuffer buffer = new StringBuffer();
			int timeIndex1 = 0, timeIndex2 = 0;

			int count = 0;
			while ((time = br.readLine()) != null) {
				count++;
				timeIndex1 = time.indexOf("[");
				timeIndex2 = time.indexOf("]");
				// For example, "[00:01.50]Hello" followed by "你好" adds 1300 to timeList and
				// "Hello___你好" to the list. An odd line without both brackets makes substring
				// throw a runtime exception, which the IOException catch does not handle.
				if (count % 2 == 1) {
					// 单数为时间
					String timeTag = time.substring(timeIndex1 + 1, timeIndex2);
					timeList.add(timeToMsec(timeTag));
					buffer.append(time.substring(timeIndex2 + 1));
				} else {
					bookList.add(buffer.append("___").append(time).toString());
					buffer = new StringBuffer();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			br.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bookList;
	}

	/**
	 * Returns one entry per line, so timeList and the returned list stay the same length and share
	 * indices. For example, "[01:02.30]Hi" gives the text "Hi" and the time 60000 + 2000 + 300 -
	 * 200 = 62100.
	 */
	public ArrayList<String> loadBook() {
		ArrayList<String> bookList = new ArrayList<String>();

		if (timeList != null)
			timeList.clear();

		InputStream inputStream;
		InputStreamReader isr = null;
		inputStream = getResources().openRawResource(rawId);
		try {
			// 其中"utf-8"是你的文本保存的编码,然后你去利用这个字符流,生成一个可供你使用的**BufferedReader**
			isr = new InputStreamReader(inputStream, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader br = new BufferedReader(isr);

		try {
			String line = null;
			StringBuffer buffer = new StringBuffer();
			int timeIndex1 = 0, timeIndex2 = 0;
			// A line without both brackets keeps all of its text and gets this default time, which
			// timeToMsec turns into -200.
			String tempTime = "00:00.00";
			while ((line = br.readLine()) != null) {
				timeIndex1 = line.indexOf("[");
				timeIndex2 = line.indexOf("]");
				if (timeIndex1 != -1 && timeIndex2 != -1) {
					tempTime = line.substring(timeIndex1 + 1, timeIndex2);
					line = line.substring(timeIndex2 + 1);
				} else {
					tempTime = "00:00.00";
				}

				timeList.add(timeToMsec(tempTime));
				bookList.add(buffer.append(line).toString());
				buffer = new StringBuffer();

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			br.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bookList;
	}

	/**
	 * Returns every line of the resource, trimmed, with no time parsing.
	 */
	public ArrayList<String> loadWord_onlytext() {
		ArrayList<String> wordList = new ArrayList<String>();
		InputStream inputStream;
		InputStreamReader isr = null;
		inputStream = getResources().openRawResource(rawId);
		try {
			// 其中"utf-8"是你的文本保存的编码,然后你去利用这个字符流,生成一个可供你使用的**BufferedReader**
			isr = new InputStreamReader(inputStream, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader br = new BufferedReader(isr);

		String line = null;
		try {
			while ((line = br.readLine()) != null) {
				wordList.add(line.trim());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			br.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return wordList;
	}

	/**
	 * @时间标签转换成 毫秒
	 */
	public int timeToMsec(String time) {
		// Expects "mm:ss.xx", where the digits after the dot are hundredths and are each worth 10
		// ms, and subtracts 200 ms from the total. For example, "00:03.05" gives 0 + 3000 + 50 -
		// 200 = 2850. A tag with no ":" or "." makes substring throw, and non-digit parts make
		// valueOf throw NumberFormatException.
		int index = time.indexOf(":");
		int index2 = time.indexOf(".");
		int min = Integer.valueOf(time.substring(0, index)) * 1000 * 60;
		int sec = Integer.valueOf(time.substring(index + 1, index2)) * 1000;
		int msec = Integer.valueOf(time.substring(index2 + 1)) * 10;
		return min + sec + msec - 200;
	}

	/**
	 * Moves every char down by one code unit, so for example "b" becomes "a".
	 */
	public String removeSecret(String lrc) {
		StringBuffer s = new StringBuffer();
		char[] c = lrc.toCharArray();
		for (int i = 0; i < c.length; i++) {
			s.append((char) (c[i] - 1) + "");
		}
		return s.toString();
	}

	/**
	 * Strings shorter than maxLength come back unchanged. Otherwise the first maxLength - 2
	 * characters plus "..." are kept, so the result is one longer than maxLength: "abcdef" with 5
	 * gives "abc...". A maxLength below 2 makes substring throw.
	 */
	public String clipString(String src, int maxLength) {
		if (src.length() < maxLength)
			return src;
		return src.substring(0, maxLength - 2) + "...";
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onClick(View v) {

	}

	@Override
	public void changeFontAndSize() {
		int style = PrefUtil.get_PLAY_TEXT_FONT_STYLE(mContext);
		if (style == 0) {
			typeface = null;
		} else if (style == 1) {
			typeface = HomeGroupActivity.pingfangTypeface;
		} else {
			typeface = null;
		}
		fontSize = PrefUtil.get_PLAY_TEXT_SIZE(mContext);
	}
	
	/**
	 * Created with no Looper argument, so it handles messages on the thread that builds the
	 * activity. The list is replaced before notifyDataSetChanged so that getCount and getView see
	 * the same data, and an exception here is swallowed, which leaves the previous list in place.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				if (msg.what == 100) {
					Bundle b = msg.getData();
					wordsList = b.getStringArrayList("dataList");
					listAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {

			}
		}
	};

}
