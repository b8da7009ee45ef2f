/*
 * Shows a GroupSearchView for the project tag in the starting intent's extras and titles the
 * screen to match: tags 1 to 4 choose four different subject titles, and any other tag gets the
 * English title.
 */
package com.privetia.history.search;

import android.os.Bundle;

import com.privetia.history.BaseActivity;
import com.privetia.history.common.Constant;

public class SearchActivity extends BaseActivity {
	private GroupSearchView mSearchView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int projectTag = getIntent().getExtras().getInt(Constant.EXTRA_PROJECT_TAG);
		mSearchView = new GroupSearchView(this, projectTag);
		setContentView(mSearchView.getView());	
		
		setTopbarTitle(projectTag == 1 ? "语文课文搜索" : (projectTag == 2 ? "历史课文搜索" : (projectTag == 3 ? "政治课文搜索" : (projectTag == 4 ? "地理课文搜索" : "英语课文搜索"))));
	}

}
