package com.privetia.history.net;

/**
 * 网络连接工具
 * 
 */
public class URLUtils {
	/**
	 * 地址
	 */
	public static final String URL = "http://app-server.example:8080";

	/**
	 * 登录
	 */
	public static final String LOGIN_URL = URL + "/cms/App002Action.action";

	/**
	 * 注册
	 */
	public static final String REGISTER_URL = URL + "/cms/App001Action.action";

	/**
	 * 密码修改
	 */
	public static final String MODIFY_PWD_URL = URL + "/cms/App004Action.action";

	/**
	 * 添加积分
	 */
	public static final String ADD_POINT_URL = URL + "/cms/App005Action.action";

	/**
	 * 消费积分
	 */
	public static final String SPEND_POINT_URL = URL + "/cms/App006Action.action";

	/**
	 * 获得支付信息
	 */
	public static final String GET_PAY_INFO_URL = URL + "/cms/App007Action.action";
	/**
	 * 获得微信支付信息
	 */
	public static final String GET_WEXIN_PAYINFO_URL = URL + "/cms/App010Action.action";

	/**
	 * 获得价格信息
	 */
	public static final String GET_PRICE_URL = URL + "/cms/App008Action.action";

	/**
	 * 获得当前积分
	 */
	public static final String QUERY_POINT_URL = URL + "/cms/App009Action.action";

	/**
	 * 获得当前版本信息
	 */
	public static final String GET_CHECK_UPDATE_URL = URL + "/cms/App012Action.action";

	/**
	 * 检查是否有失败的交易记录
	 */
	public static final String GET_PAY_FAILED_URL = URL + "/cms/App013Action.action";
	/**
	 * 意见反馈
	 */
	public static final String GET_FEEDBACK_URL = URL + "/cms/App011Action.action";
	
	/**
	 * 页面访问统计
	 */
	public static final String GET_TONGJI_URL = "http://stats-server.example/appman/app/reportStat/addPageAccStatHist";
}
