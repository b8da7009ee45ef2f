/*
 * Decrypts encrypted raw resources into byte arrays, and encrypts or decrypts whole files with
 * DES. jiemi calls jiemi_catch three times on freshly opened resource streams, first with the
 * default DES transformation, then with explicit ECB/PKCS5 padding, then the default again, and
 * returns the first non-null result. jiemi_catch builds its own key on every call from UtilB
 * values and never uses the key field. encrypt and decrypt use the key field instead, which the
 * constructor sets through getKey, so they work only after construction succeeds.
 */
package com.privetia.history.query;

import android.content.Context;

import com.privetia.history.HomeGroupActivity;
import com.privetia.history.common.UtilB;
import com.privetia.history.update.SecureRamdon;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class QueryTestActivity {
	/**
	 * Set once by getKey from the constructor's string and used only by encrypt and decrypt.
	 */
	Key key;

	public QueryTestActivity(String s) {
		getKey(s);
	}

	public byte[] jiemi(int resId, Context context){
		byte[] xml = null;
		
		// Each attempt opens the resource again because jiemi_catch reads its stream and closes
		// it.
		xml = jiemi_catch(context.getResources().openRawResource(resId), context, 0);
		if(xml!=null){
			return xml;
		}
		
		xml = jiemi_catch(context.getResources().openRawResource(resId), context, 1);
		if(xml!=null){
			return xml;
		}
		
		// If this third attempt also fails, null is returned and JIEMI_EXCEPTION_STR holds the
		// exception text from this attempt.
		xml = jiemi_catch(context.getResources().openRawResource(resId), context, 0);
		return xml;
	}
	
	public byte[] jiemi_catch(InputStream inStream, Context context, int algorithmTag) {
		byte[] xml = null;
		try {
			SecureRamdon ramdon = new SecureRamdon(context);
			UtilB mCryptoUtil = new UtilB();
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			byte[] key = new byte[8];
			// Each key byte is a UtilB value moved by a fixed offset, and the cast keeps only its
			// low 8 bits. For example, a value of 300 minus 47 gives 253, which is stored as byte
			// -3.
			key[0] = (byte) (mCryptoUtil.getKeyByte1() - 47);
			key[1] = (byte) (mCryptoUtil.getKeyByte2() - 234);
			key[2] = (byte) (mCryptoUtil.getKeyByte3() + 8);
			key[3] = (byte) (mCryptoUtil.getKeyByte4() - 132);
			key[4] = (byte) (mCryptoUtil.getKeyByte5() - 78);
			key[5] = (byte) (mCryptoUtil.getKeyByte6() + 92);
			key[6] = (byte) (mCryptoUtil.getKeyByte7() + 27);
			key[7] = (byte) (mCryptoUtil.getKeyByte8() + 70);

			SecretKey generatedSecret = keyFactory
					.generateSecret(new DESKeySpec(key));

			Cipher mCipher;
			// Tag 0 asks for plain "DES", which leaves mode and padding to the provider's
			// defaults. Any other tag names ECB with PKCS5 padding explicitly.
			if(algorithmTag==0)
				 mCipher = Cipher.getInstance("DES");
			else mCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			
			
			mCipher.init(Cipher.DECRYPT_MODE, generatedSecret, ramdon);
		
			// The buffer is sized from available() and filled by one read. doFinal then decrypts
			// the whole buffer and throws if its length or padding does not fit, so the failure
			// ends up in the catch below.
			byte[] decodein = new byte[inStream.available()];
			inStream.read(decodein);
			inStream.close();
			xml = mCipher.doFinal(decodein);
		} catch (Exception e) {
			// The only failure signals are this shared static string and the null return, and the
			// null return is what makes jiemi try its next attempt.
			HomeGroupActivity.JIEMI_EXCEPTION_STR = e.toString();
			xml = null;
		}
		return xml;
	}

	 /**
	  * Takes the DES key from the first 8 bytes of the SHA-256 digest of strKey's bytes, so the
	  * same string always gives the same key. Any failure is rethrown unchecked, so the
	  * constructor fails too.
	  */
	 public void getKey(String strKey) {
	  try {
	   byte[] digest = MessageDigest.getInstance("SHA-256").digest(strKey.getBytes());
	   this.key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(digest));
	   System.out.println(key);
	  } catch (Exception e) {
	   throw new RuntimeException(
	    "Error initializing SqlMap class. Cause: " + e);
	  }
	 }

	 /**
	  * 加密文件
	  * 
	  * @param srcFile
	  *            待加密的文件
	  * @param destFile
	  *            加密后存放的文件路径
	  * @throws Exception
	  */
	 public void encrypt(String srcFile, String destFile) throws Exception {
	  // Encryption happens on the read side: CipherInputStream produces ciphertext as plaintext is
	  // pulled from srcFile, and its final reads include the padded last block.
	  Cipher cipher = Cipher.getInstance("DES");
	  cipher.init(Cipher.ENCRYPT_MODE, key);
	  try (InputStream is = new FileInputStream(srcFile);
	    OutputStream out = new FileOutputStream(destFile);
	    CipherInputStream cis = new CipherInputStream(is, cipher)) {
	   byte[] buffer = new byte[1024];
	   int r;
	   while ((r = cis.read(buffer)) > 0) {
	    out.write(buffer, 0, r);
	   }
	  }
	 }

	 /**
	  * 文件采用DES算法解密文件
	  * 
	  * @param srcFile
	  *            已加密的文件
	  * @param destFile
	  *            解密后存放的文件路径
	  * @throws Exception
	  */
	 public void decrypt(String srcFile, String destFile) throws Exception {
	  Cipher cipher = Cipher.getInstance("DES");
	  cipher.init(Cipher.DECRYPT_MODE, key);
	  // Closing cos (first, as the try ends) runs the cipher's final step and writes the last
	  // block. The output is incomplete until then.
	  try (InputStream is = new FileInputStream(srcFile);
	    OutputStream out = new FileOutputStream(destFile);
	    CipherOutputStream cos = new CipherOutputStream(out, cipher)) {
	   byte[] buffer = new byte[1024];
	   int r;
	   // Ciphertext is pushed through cos in chunks of up to 1024 bytes until read returns -1 at
	   // end of file.
	   while ((r = is.read(buffer)) >= 0) {
	    System.out.println();
	    cos.write(buffer, 0, r);
	   }
	  }
	 }
}
