/*
 * Chains eight-byte DES blocks in CBC style over byte arrays. The constructor stores key,
 * algorithm and data and builds the eight-byte seed from the IV string. CipherMsg XORs each
 * zero-padded plaintext block with the seed, encrypts it through DesEn and makes the result the
 * next seed. EncipherMsg resets the seed from its own string and XORs each DesEn result with the
 * previous input block. CipherMsg never resets the seed, so a second call continues from the last
 * cipher block, not from the IV.
 */
package com.galvofen.nfc.nfctools.cpu;

import com.galvofen.nfc.nfctools.utils.ByteUtil;

import java.util.Vector;

public class CbcEn {
    private String algorithm;
    private byte[] seed;
    private String keyStr;
    // 当前数据块
    private byte[] subText;
    private byte[] plainText;
    String iv;

    public CbcEn(String algorithm,String keyStr,String iv,byte[] data){
        this.algorithm = algorithm;
        this.keyStr = keyStr;
        this.iv = iv;

        seed = new byte[8];

        //初始向量数组
        for(int i=0 ; i<8 ; i++){
            seed[i] = 0;
        }

        // IV characters past eight are ignored and a shorter IV leaves the remaining seed bytes
        // zero; bytes come from String.getBytes in the platform default charset.
        for(int i=0 ; i<8 && i<iv.length() ; i++){
            seed[i] = iv.getBytes()[i];
        }

        subText = new byte[8];
        plainText = data;
        System.out.println(" seed : "+ByteUtil.byteArrayToHexString(seed));
    }

    //数据加密
    public byte[] CipherMsg() {
        int loopTimes = 0;
        int i ,j,k,l,p,m;

        Vector vector = new Vector();

        int len = plainText.length;

        // Block count rounds up: 20 data bytes give 3 blocks, the last holding 4 data bytes
        // followed by 4 zeros.
        if(len%8>0)
            loopTimes = len/8 + 1;
        else
            loopTimes = len /8 ;
        System.out.println(" plainText=-- loopTimes : "+loopTimes+"---"+ByteUtil.byteArrayToHexString(plainText));

        for(i=0; i<loopTimes ; i++)
        {
            for(j=0 ; j<8 ; j++){
                subText[j] = 0;
            }
            for(j=0 ; j<8 && i*8+j< plainText.length ; j++){
                subText[j] = plainText[i*8+j];
            }

            //异或
            for(k=0 ; k< 8 ; k++){
                subText[k] = (byte) (subText[k] ^ seed[k]);
            }

            //加密
            System.out.println(" subCiper=-- subText : "+ByteUtil.byteArrayToHexString(subText));
            DesEn desEn = new DesEn("DES/ECB/pkcs5padding",keyStr,subText);
            byte[] subCiper = desEn.CipherMsg();
            System.out.println(" subCiper=-jACK- subCiper : "+ByteUtil.byteArrayToHexString(subCiper));
            vector.add(subCiper);

            //写入种子
            for(l=0 ; l < 8 && l<subCiper.length ; l++){
                seed[l] = subCiper[l];
            }
        }
        System.out.println(" subCiper=-- seed : "+ByteUtil.byteArrayToHexString(seed));


        byte[] ret = new byte[vector.size()*8];

        for(p=0 ; p<vector.size() ;p++)
        {
            subText = (byte[])vector.get(p);

            for(m = p*8 ; m<8*(p+1) ; m++)
            {
                // ret starts zeroed, so this XOR just copies each eight-byte cipher block into its
                // slot.
                ret[m] ^= subText[m%8];
            }
        }

        return ret;

    }


    public byte[] EncipherMsg(byte[] data,String str,String pva) {
        int i,j,k,m,p;
        byte[] de = new byte[8];
        int times = data.length / 8;

        Vector v = new Vector();

        for(k=0 ; k< 8 ; k++){
            seed[k] = 0;
        }

        for(k=0 ; k< 8 && k<str.length() ; k++){
            seed[k] = str.getBytes()[k];
        }

        // times is length divided by eight rounded down, so a 20-byte input gives 16 output bytes.
        for( i=0; i< times ; i++)
        {
            for(j=0 ; j<8 ; j++){
                de[j] = data[i*8+j];
            }

            // Uses the algorithm passed to the constructor, whereas CipherMsg always uses DES/ECB.
            DesEn desEn = new DesEn(algorithm,pva,null);
            byte[] in = desEn.EncipherMsg(de,pva);

            for(k=0 ; k<8 ; k++){
                in[k] = (byte) (in[k] ^ seed[k]);
            }
            v.add(in);

            //写入种子
            for(k=0 ; k<8 && k<de.length ; k++){
                seed[k] = de[k];
            }
        }

        byte[] returnbuf = new byte[times*8];

        for(p=0; p<v.size() ;p++)
        {
            byte[] tt = (byte[])v.get(p);

            for(m=p*8 ; m<(p+1)*8 ;m++)
            {
                returnbuf[m] = tt[m%8];
            }
        }

        return returnbuf;

    }

}
