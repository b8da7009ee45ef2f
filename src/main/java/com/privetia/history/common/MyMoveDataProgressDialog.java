/*
 * Copies course data from one folder to another on a background thread while a progress dialog
 * shows how many files have been copied. moveDataToNewStorage checks the source and shows the
 * dialog. moveData then copies a few fixed database and temp files from external storage into the
 * app's storage, and after that copies the whole fromPath tree to toPath. copyFile posts progress
 * through handler, and a final message closes the dialog and reports success if at least one file
 * of the tree was copied, or failure otherwise. loadCount is the state shared by the worker thread
 * and the handler.
 */
package com.privetia.history.common;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MyMoveDataProgressDialog {
	private Context mContext;
	private String fromPath;
	private String toPath;
	private MyProgressDialog progressDialog;
	/**复制成功数量**/
	private int loadCount;
	
	/**
	 * Must differ from Constant.MSG_CHANGE_PROGRESS, since both kinds of message arrive at the
	 * same handler.
	 */
	private final int MSG_INSERT_DB_END=20;
	
	private ICopyResultListen mICopyResultListen;
	
	 public interface ICopyResultListen {
	      public void copySuccess();
	      public void copyFailed();
	 }

	public MyMoveDataProgressDialog(Context context,String fromPath,String toPath,ICopyResultListen copyResultListen) {
		this.mContext=context;
		this.fromPath=fromPath;
		this.toPath=toPath;
		this.mICopyResultListen=copyResultListen;
	}
	
	
	public void moveDataToNewStorage() {
		File fileFolder=new File(fromPath);
		// A missing source reports failure at once, without showing the dialog.
		if(!fileFolder.exists()) { mICopyResultListen.copyFailed(); return; }
		
		File[] subFile =fileFolder.listFiles();
		int fileSize=subFile.length;
		progressDialog=new MyProgressDialog(mContext, false);
		progressDialog.setGoneSearch();
		// The maximum is the number of entries directly inside fromPath, while progress counts
		// copied files at all levels; MyProgressDialog caps the shown percent at 100.
		progressDialog.setMax(fileSize);
		progressDialog.setProgress(0);
		progressDialog.setTip("新版课件加载中，请稍候...\n（不消耗流量，请勿中途退出）");
		progressDialog.show();
		
		moveData();
		
	}
	

	/**
	 * Handler() binds to the looper of the thread that constructs this object, so the dialog is
	 * updated on that thread, not on the copy thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_INSERT_DB_END:
				cancelProgressDialog();
				// Only copies made with isCountItem true raise loadCount, and files skipped
				// because the destination already exists are not counted. A tree whose files all
				// exist at toPath therefore counts zero and takes the failure branch.
				if(loadCount>0) {
					mICopyResultListen.copySuccess();
				}else {
					mICopyResultListen.copyFailed();
				}
				// Reset so that a later copy through the same object starts counting from zero.
				loadCount=0;
				break;
			case Constant.MSG_CHANGE_PROGRESS:
	    		if(msg.obj!=null) {
	    			// obj carries the boxed loadCount posted by copyFile.
	    			progressDialog.setProgress(Integer.valueOf(msg.obj.toString()));
	    		}
				break;
			}
		}
	};
    

	private void moveData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The fixed files go first and are not counted. The end message is sent only after
				// both steps return, so it comes after every progress message in the handler's
				// queue.
				copyDbData();
				copyFileFolder(fromPath, toPath);
				handler.sendEmptyMessage(MSG_INSERT_DB_END);
			}
		}).start();
	}
	
	public void cancelProgressDialog() {
	        try {
	            if (progressDialog != null) {
	            	progressDialog.setProgress(0);
	                progressDialog.cancel();
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	 
	
	private void copyDbData() {
		
		String packageRootPath=CommonUtil.getPackageStorePath(mContext);
		String externalPath=Environment.getExternalStorageDirectory().getAbsolutePath();
		
		// Each destination uses the same relative path as its external source below, except the
		// last, which goes under the app's files directory.
		String packageDbPathPath=packageRootPath+"/.sys_li_his/downloaded.db";
		String packageTempPathPath=packageRootPath+"/.hishigh2/temp.txt";
		String packageTempRulerPath=packageRootPath+"/des_li/temp.txt";
        String packageTempQQPath=mContext.getFilesDir().getAbsolutePath()+"/qqloliyu/temp.txt";
		String externalDbPath=externalPath+"/.sys_li_his/downloaded.db";
		String externalTempPath=externalPath+"/.hishigh2/temp.txt";
		String externalRulerTempPath=externalPath+"/des_li/temp.txt";

		String externalQQTempPath=externalPath+"/qqloliyu/temp.txt";

		try {
			// With isCountItem false, these copies post progress but add nothing to loadCount.
			copyFile(externalDbPath,packageDbPathPath,false);
			 copyFile(externalTempPath,packageTempPathPath,false);
			 copyFile(externalRulerTempPath,packageTempRulerPath,false);
			copyFile(externalQQTempPath,packageTempQQPath,false);
		}catch (Exception e) {
		}
	}
	
	private boolean copyFileFolder(String oldPath, String newPath) {
		File fileFolder = new File(oldPath);
		if (!fileFolder.exists())
			return false;
		File fileArr[] = fileFolder.listFiles();
		fileFolder = new File(newPath);
		if (!fileFolder.exists())
			fileFolder.mkdirs();

		// Stops at the first file that fails and returns false, leaving the remaining entries
		// uncopied.
		for (int i = 0; i < fileArr.length; i++) {
			boolean isCopySuccess = true;
			// A directory recurses into the same name under newPath, for example fromPath/sub/
			// copies to toPath/sub/.
			if (fileArr[i].isDirectory()) {
				// a failed sub folder does not stop the copy
				copyFileFolder(fileArr[i].getPath() + File.separator, newPath + File.separator + fileArr[i].getName() + File.separator);
			} else {
				isCopySuccess = copyFile(fileArr[i].getPath(), newPath + File.separator + fileArr[i].getName(),true);
			}
			if (!isCopySuccess) {
				return false;
			}
		}
		return true;
	}

    /**文件复制**/
    private boolean copyFile(String sour_file,String dest_file,boolean isCountItem){
    	try {
    		  File file=new File(dest_file);
    		  // An existing destination counts as done: the method returns true without copying,
    		  // counting or posting progress.
    		  if(file.exists()) {
    			  return true;
    		  }
			  // Parent folders are created first, because FileOutputStream does not create them.
			  createFile(dest_file);
              try (FileInputStream fi=new FileInputStream(sour_file);
              FileOutputStream fo=new FileOutputStream(dest_file)) {

              byte[] buffer=new byte[1024];
              int ret=1;
              // read returns -1 at the end of the stream, so the loop copies chunks of up to 1024
              // bytes until then.
              while ((ret = fi.read(buffer)) > 0) {
                  fo.write(buffer, 0, ret);
              }
              fi.close();
              fo.close();       //复制完成
              }
              
              if(isCountItem) {
            	  loadCount++;
              }
          	  // Posted from the worker thread; the handler sets the bar to loadCount on its own
          	  // thread.
          	  handler.obtainMessage(Constant.MSG_CHANGE_PROGRESS, loadCount).sendToTarget();
              File oldFile=new File(sour_file);
              if(oldFile.exists()) {
            	  // The source is deleted after copying only when its name contains "e_v"; other
            	  // sources stay in place.
            	  if(oldFile.getName().contains("e_v")) {
                      oldFile.delete();
            	  }
                  
              }
      	  return true;          //返回true
    	}catch(Exception e){
    		  try {
    			  // A partly written destination is removed; otherwise the existence check at the
    			  // top would treat it as already copied on a later run.
    			  File file=new File(dest_file);
        		  if(file.exists()) {
        			  file.delete();
        		  }
    		  }catch (Exception e2) {
			}
          	  return false;    //复制出错，返回false
    	}
    }
    
    /**创建文件所在目录**/
    private void createFile(String pathname){
        File file=new File(pathname);
        if(file.exists()) return;
        // Cuts at the last '/', so a path ending in "/.sys_li_his/downloaded.db" gives its folder.
        // A path without '/' makes substring throw, and copyFile catches that and returns false.
        String fileFolder=pathname.substring(0,pathname.lastIndexOf("/"));
        file=new File(fileFolder);
        if(!file.exists()){
            file.mkdirs();

        }
    }
	

}
