/*
 * Adds the release fields to the shared reply; CheckVersionManager reads them only when code is 1.
 */
package com.privetia.history.update;

import com.privetia.history.bean.JsonResultBean;

/**
 * Version check reply: the latest versionCode (number), its description and APK address.
 */
public class VersionBean extends JsonResultBean {
	private String description;
	private String download_url;
	/**
	 * Counts as newer only when greater than the installed versionCode; unset, it stays 0.
	 */
	private int number;

	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getDownload_url() { return download_url; }
	public void setDownload_url(String download_url) { this.download_url = download_url; }
	public int getNumber() { return number; }
	public void setNumber(int number) { this.number = number; }
}
