package com.belrenex.mp.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

	/**
	 * Signs the content with SHA1withRSA.
	 *
	 * @param content text to sign, encoded as UTF-8
	 * @param privateKey Base64-encoded PKCS#8 private key
	 * @return the Base64-encoded signature, or null on failure
	 */
	public static String sign( String content, String privateKey ) {
	    String charset = "UTF-8";
	    // Any failure, including a key that Base64Codec cannot decode, is printed and turned into
	    // a null return instead of an exception.
	    try {
	        PKCS8EncodedKeySpec priPKCS8    = new PKCS8EncodedKeySpec( Base64Codec.decode(privateKey) ); 
	        KeyFactory              keyf    = KeyFactory.getInstance( "RSA" );
	        PrivateKey              prikey  = keyf.generatePrivate(priPKCS8); 

	        java.security.Signature signature = java.security.Signature.getInstance("SHA1WithRSA"); 
	        signature.initSign(prikey); 
	        // The content is signed as UTF-8 bytes, so the verifier must hash the same UTF-8
	        // bytes.
	        signature.update(content.getBytes(charset)); 
	        return Base64Codec.encode(signature.sign());
	    } catch (Exception e) {
	        e.printStackTrace();
	    } 

		return null;
	}

}
