package com.velmetia.com.utils;

import com.velmetia.com.exceptions.GeneralException;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * <p>Clase Encrypter para el manejo de encriptaci&oacute;n,
 * para las claves del sistema.</p>
 */
public class Encrypter implements Serializable {
    /**
	 * <p>Constante de version de comando, con la finalidad de control de serializacion. </p>
	 */
	private static final long serialVersionUID = 1L;
	/**
     * <p>Constante DES_ENCRYPTION_SCHEME.</p>
     */
    private static final String DES_ENCRYPTION_SCHEME = "DES";
    /**
     * <p>Constante ENCRYPTION_STRING.</p> 
     */
    private static final String ENCRYPTION_STRING = "V3lm3t14.C0mp";
    /**
     * <p>Constante UNICODE_FORMAT.</p> 
     */    
    private static final String UNICODE_FORMAT = "UTF8";
    /**
     * <p>Constante MSJ_VALID_NULL. Indica que no debe ser null.</p>
     */
    private static final String MSJ_VALID_NULL = "the 'param' can't be null or empty.";
    /** 
     * <p>Para encriptar/desencriptar.</p>
     */ 
    private SecretKey secretKey;
    /** 
     * <p>Para especificar claves para cifrado.</p>
     */ 
    private KeySpec keySpec;
    /** 
     * <p>Utilizado para crear un objeto de tecla secreta.</p>
     */ 
    private SecretKeyFactory keyFactory;
    /** 
     * <p>Cifrador DES.</p>
     */ 
    private Cipher cipher;
    /** 
     * <p>Atributo plainText.</p>
     */ 
    private byte[] plainText;
    /** 
     * <p>Atributo cipherText.</p>
     */ 
    private byte[] cipherText;
    /**
     * <p>Constructor default, inicializa la clave y el cifrador.</p>
     */
    public Encrypter() {
    	
        try {
            this.keySpec = new DESKeySpec(ENCRYPTION_STRING.getBytes(UNICODE_FORMAT));
            this.keyFactory = SecretKeyFactory.getInstance(DES_ENCRYPTION_SCHEME);
            this.cipher = Cipher.getInstance(DES_ENCRYPTION_SCHEME);
            this.secretKey = this.keyFactory.generateSecret(keySpec);

        } catch (InvalidKeyException e) {
            GeneralException.initException(e);
        } catch (UnsupportedEncodingException e) {
            GeneralException.initException(e);
        } catch (NoSuchAlgorithmException e) {
            GeneralException.initException(e);
        } catch (NoSuchPaddingException e) {
            GeneralException.initException(e);
        } catch (InvalidKeySpecException e) {
            GeneralException.initException(e);
        }
    }
    /**
     * <p>Metodo encriptacion.</p>
     * <p> encripta el parametro.</p>
     * @param unencryptedString que contiene la agrupacion de caracteres a encriptar
     * @return retornamos el valor del encriptado
     * @throws Exception
     */
    public String encrypt(String unencryptedString) throws Exception {
    	if ((unencryptedString != null) && (unencryptedString.trim().length() != 0)) {
            try {
                this.cipher.init(Cipher.ENCRYPT_MODE, this.secretKey);
                this.plainText = unencryptedString.getBytes(UNICODE_FORMAT);
                this.cipherText = this.cipher.doFinal(this.plainText);
                return new String(Base64.encodeBase64(this.cipherText), UNICODE_FORMAT);
                
            } catch (UnsupportedEncodingException e) {
                throw new Exception(e);
            } catch (InvalidKeyException e) {
                throw new Exception(e);
            } catch (BadPaddingException e) {
                throw new Exception(e);
            } catch (IllegalBlockSizeException e) {
                throw new Exception(e);
            } 
        }
        throw new Exception(MSJ_VALID_NULL);
    }
    /**
     * <p>Metodo desencriptacion.</p>
     * <p> desencripta el parametro.</p>
     * @param encryptedString que contiene la agrupacion de caracteres a desencriptar
     * @return retornamos el valor del desencriptado
     * @throws Exception
     */
    public String decrypt(String encryptedString) throws Exception {
    	if ((encryptedString != null) && (encryptedString.trim().length() != 0)) {
            try {
                this.cipher.init(Cipher.DECRYPT_MODE, this.secretKey);
                this.cipherText = encryptedString.getBytes(UNICODE_FORMAT);
                this.plainText = Base64.decodeBase64(this.cipherText);
                this.cipherText = this.cipher.doFinal(this.plainText);
                return new String(this.cipherText, UNICODE_FORMAT);
                
            } catch (UnsupportedEncodingException e) {
                throw new Exception(e);
            } catch (InvalidKeyException e) {
                throw new Exception(e);
            } catch (BadPaddingException e) {
                throw new Exception(e);
            } catch (IllegalBlockSizeException e) {
                throw new Exception(e);
            } 
        }
        throw new Exception(MSJ_VALID_NULL);
    }
}
