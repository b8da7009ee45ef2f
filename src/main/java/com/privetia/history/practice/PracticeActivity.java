/*
 * Shows every practice question of one term and unit as a stack of item views and reveals the
 * answer when an option is picked. onCreate reads the term and unit from the intent and applies
 * night or day colours. It then opens DataPracticeHelper and starts loadDataUnit, whose background
 * thread posts the query result to myHandler. The handler stores the list in practiceList and adds
 * one item view per question in list order. Each item's child index in contentLayout is therefore
 * its list index, and selectAnswer and showRemoveDialog find an item by that index.
 */
package com.privetia.history.practice;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;

import java.util.ArrayList;

public class PracticeActivity extends BaseActivity {

	public static final String PREF_PRACTICE_OPERATE = "practice_operate";

	private DataPracticeHelper practiceHelper;
	private LinearLayout contentLayout;
	/** 放背景的View */
	private View contentLayoutView;

	/** 是否是夜间模式 */
	private boolean night;
	/** 题目答案字体颜色 */
	private int selectTextColor;
	private int termIndex;
	private int unitIndex;

	/**
	 * 题目的列表
	 */
	private ArrayList<Practice> practiceList;
	private TextView toErrorActivityTv;

	/**
	 * Created on the thread that builds the activity, so messages are handled there. what 0
	 * carries the query result, which is null when the database did not open, and what 1 reports a
	 * query exception.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				// The operation tip appears once, because the preference is cleared before the
				// dialog is shown.
				if (PrefUtil.get_PRACTICE_OPERATE(mContext)) {
					PrefUtil.save_PRACTICE_OPERATE(mContext, false);
					showTipDialog(
							getResources().getString(R.string.practice_operate_tip),
							"我知道了");
				}
				// A null result only dismisses the progress dialog, so no items are added and the
				// title gets no count.
				if (msg.obj != null) {
					practiceList = (ArrayList<Practice>) msg.obj;
					setDataList();
					setTopbarTitle("题目精练（共" + practiceList.size() + "题）");
				}
				break;
			case 1:
				showToast("数据查询失败");
				finish();
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practice);
		mContext = this;
		Bundle bundle = getIntent().getExtras();
		termIndex = bundle.getInt(Constant.EXTRA_TERM_INDEX);
		unitIndex = bundle.getInt(Constant.EXTRA_UNIT_INDEX);
		contentLayout = (LinearLayout) findViewById(R.id.activity_practice_content_layout);
		setTopbarTitle("题目精练");

		// The right-hand top-bar text is hidden and its click listener has an empty body.
		toErrorActivityTv = (TextView) findViewById(R.id.topbar_right_tv);
		toErrorActivityTv.setVisibility(View.GONE);
		toErrorActivityTv.setText(Html.fromHtml("<u>错题本</u>"));
		toErrorActivityTv.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// Must run before any item is added, because addView reads selectTextColor when it colours
		// each item.
		setChangeNightStyle();

		practiceHelper = new DataPracticeHelper();
		// open catches its own failures; if it fails, the later query returns null and the screen
		// stays empty.
		try {
			practiceHelper.open(this);
			loadDataUnit();
		} catch (Exception e) {
		}

	}

	/**
	 * 读取当前单元的题目
	 */
	public void loadDataUnit() {
		// The progress dialog is shown before the thread starts, so it is already up when the
		// handler dismisses it.
		showProgressDialog("题目读取中，请稍候...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ArrayList<Practice> practiceList = practiceHelper
							.queryPracticeUnit(termIndex, unitIndex);
					// The list travels as the message's obj to the handler's thread, where the
					// views are built.
					myHandler.obtainMessage(0, practiceList).sendToTarget();
				} catch (Exception e) {
					myHandler.sendEmptyMessage(1);
				}
			}
		}).start();
	}

	/**
	 * Picks the item text colour and the background of content_layout from night(): a dark text
	 * colour on a dark background at night, otherwise the common text colour on white.
	 */
	private void setChangeNightStyle() {
		night = night();
		contentLayoutView = findViewById(R.id.content_layout);
		if (night) {
			selectTextColor = getResources().getColor(
					R.color.dark_normal_text_color);
			contentLayoutView.setBackgroundColor(getResources().getColor(
					R.color.dark_bg_color));
		} else {
			selectTextColor = getResources().getColor(R.color.common_txt_color);
			contentLayoutView
					.setBackgroundColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * Items are added in list order, which keeps child index and list position equal for the
	 * lookups in selectAnswer.
	 */
	public void setDataList() {
		for (int i = 0; i < practiceList.size(); i++) {
			final Practice model = practiceList.get(i);
			addView(model, i);
		}
	}

	public void addView(final Practice model, final int position) {
		View view = getLayoutInflater().inflate(R.layout.item_practice, null);
		TextView questionTv = (TextView) view
				.findViewById(R.id.item_practice_question);
		RadioButton option1Rb = (RadioButton) view
				.findViewById(R.id.item_practice_rb01);
		RadioButton option2Rb = (RadioButton) view
				.findViewById(R.id.item_practice_rb02);
		RadioButton option3Rb = (RadioButton) view
				.findViewById(R.id.item_practice_rb03);
		RadioButton option4Rb = (RadioButton) view
				.findViewById(R.id.item_practice_rb04);
		ImageView lineIm = (ImageView) view.findViewById(R.id.item_practice_line);

		questionTv.setTextColor(selectTextColor);
		option1Rb.setTextColor(selectTextColor);
		option2Rb.setTextColor(selectTextColor);
		option3Rb.setTextColor(selectTextColor);
		option4Rb.setTextColor(selectTextColor);
		lineIm.setBackgroundColor(lineResColor);

		questionTv.setTypeface(typeface);
		option1Rb.setTypeface(typeface);
		option2Rb.setTypeface(typeface);
		option3Rb.setTypeface(typeface);
		option4Rb.setTypeface(typeface);

		// A '#' in the question text marks a line break.
		questionTv.setText(model.getQuestion().replace("#", "\n"));
		option1Rb.setText(model.getOption1());
		option2Rb.setText(model.getOption2());
		option3Rb.setText(model.getOption3());

		// Options 3 and 4 are hidden when empty, allowing two- or three-option questions, while
		// options 1 and 2 are always shown.
		if (!TextUtils.isEmpty(model.getOption3())) {
			option3Rb.setVisibility(View.VISIBLE);
			option3Rb.setText(model.getOption3());
		} else {
			option3Rb.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(model.getOption4())) {
			option4Rb.setVisibility(View.VISIBLE);
			option4Rb.setText(model.getOption4());
		} else {
			option4Rb.setVisibility(View.GONE);
		}

		// Each listener passes a fixed 0-based index that is compared with answerIndex; only the
		// transition to checked acts.
		option1Rb
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							selectAnswer(model, position, 0);
						}
					}
				});
		option2Rb
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							selectAnswer(model, position, 1);
						}
					}
				});
		option3Rb
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							selectAnswer(model, position, 2);
						}
					}
				});
		option4Rb
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							selectAnswer(model, position, 3);
						}
					}
				});

		contentLayout.addView(view);
	}

	/**
	 * Shows the correct letter, colours the correct option green and, on a miss, the chosen option
	 * red with a cross, then shows the explanation. For example, answer 2 with choice 0 marks C
	 * green and A red.
	 */
	public void selectAnswer(Practice m, int position, int chosenIndex) {
		View view = contentLayout.getChildAt(position);
		TextView resultTitle = (TextView) view
				.findViewById(R.id.item_practice_answer_result_title);
		resultTitle.setVisibility(View.VISIBLE);

		TextView resultTv = (TextView) view
				.findViewById(R.id.item_practice_answer_result_tv);
		resultTv.setVisibility(View.VISIBLE);
		resultTv.setTypeface(typeface);
		resultTv.setText(formatIntAnswerToStr(m.getAnswerIndex()));

		if (chosenIndex == m.getAnswerIndex()) {
			selectAnswerRadio(view, m, chosenIndex, true);
		} else {
			selectAnswerRadio(view, m, m.getAnswerIndex(), true);
			selectAnswerRadio(view, m, chosenIndex, false);
		}
		TextView explainTv = (TextView) view
				.findViewById(R.id.item_practice_explain_tv);
		explainTv.setTypeface(typeface);
		explainTv.setVisibility(View.VISIBLE);
		String explainStr = m.getExplain();
		// Explanations shorter than two characters are shown blank.
		if (explainStr != null && explainStr.length() >= 2) {
			explainTv.setText(explainStr);
		} else {
			explainTv.setText("");
		}
	}

	/**
	 * i must be 0 to 3; for example, 2 gives "C".
	 */
	public String formatIntAnswerToStr(int i) {
		String answerStr[] = { "A", "B", "C", "D" };
		return answerStr[i];
	}

	public void selectAnswerRadio(View view, Practice m, int answerIndex,
			boolean isOK) {

		RadioButton thisRb = null;
		switch (answerIndex) {
		case 0:
			thisRb = (RadioButton) view.findViewById(R.id.item_practice_rb01);
			// Only a wrong choice gets the letter's wrong-answer drawable; the correct option
			// keeps its default button.
			if (!isOK) {
				thisRb.setButtonDrawable(R.drawable.radiobutton_selector_wrong_a);
			}
			break;
		case 1:
			thisRb = (RadioButton) view.findViewById(R.id.item_practice_rb02);
			if (!isOK) {
				thisRb.setButtonDrawable(R.drawable.radiobutton_selector_wrong_b);
			}
			break;
		case 2:
			thisRb = (RadioButton) view.findViewById(R.id.item_practice_rb03);
			if (!isOK) {
				thisRb.setButtonDrawable(R.drawable.radiobutton_selector_wrong_c);
			}
			break;
		case 3:
			thisRb = (RadioButton) view.findViewById(R.id.item_practice_rb04);
			if (!isOK) {
				thisRb.setButtonDrawable(R.drawable.radiobutton_selector_wrong_d);
			}
			break;
		}
		// 显示答案
		String optionStr = getOptionStr(m, answerIndex);
		// The text is reset from the option string each time, so the cross replaces earlier text
		// rather than being appended to it.
		if (isOK) {
			thisRb.setTextColor(getResources().getColor(R.color.textgreen));
			thisRb.setText(optionStr);
		} else {
			thisRb.setChecked(true);
			thisRb.setTextColor(getResources().getColor(R.color.common_red_color));
			thisRb.setText(optionStr + " ×");
		}

	}

	/**
	 * Maps a 0-based index to the matching option text and returns null for any other index.
	 */
	public String getOptionStr(Practice m, int i) {
		String result = null;
		switch (i) {
		case 0:
			result = m.getOption1();
			break;
		case 1:
			result = m.getOption2();
			break;
		case 2:
			result = m.getOption3();
			break;
		case 3:
			result = m.getOption4();
			break;
		}
		return result;
	}

/**
 * 删除题目
 * @param m
 * @param position
 */
	public void showRemoveDialog(final Practice m, final int position) {
		BuilderDialog dialog = new BuilderDialog(this) {
			@Override
			public void positiveDo(Dialog dialog) {
				if (practiceHelper.updatePracticeToError(m, 2)) {
					showToast("移动成功");
					contentLayout.removeViewAt(position);
				} else {
					showToast("移动失败");
				}
				dialog.cancel();
			}
		};
		dialog.show("提示", "确定要将该题移动到回收站里吗？（移动并不会删除，点击左上角【回收站】按钮，仍可随时查看）", "确定", "取消",
				true);
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Closes whichever database connections the helper opened; practiceHelper is always
		// created in onCreate before the open attempt.
		practiceHelper.close();
		super.onDestroy();
	}
}
