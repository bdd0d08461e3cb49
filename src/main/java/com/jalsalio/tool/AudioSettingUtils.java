/*
 * Wraps the Android AudioManager, taken from the application context, to read and set per-stream
 * volumes and to switch the speakerphone on and off for alarm and call playback. Each open method
 * saves the current stream volume in shared static state, and the alarm one also saves the audio
 * mode. The matching close method reads that state back, so each close should follow its open. A
 * close with no earlier open restores volume 0, and for alarms MODE_NORMAL. The setters and
 * speaker methods log exceptions instead of throwing them.
 */
package com.jalsalio.tool;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.jalsalio.protocol.AppContext;

public class AudioSettingUtils {
	private static final String TAG="VoiceSettingUtil";
	/**
	 * Slot 0 holds the alarm volume saved by openAlarmSpeaker and slot 1 the call volume saved by
	 * openCallSpeaker; slots 2 and 3 are never written here.
	 */
	private static final int[] currVolumes=new int[]{0,0,0,0};
	/**
	 * Mode restored by closeAlarmSpeaker; stays MODE_NORMAL until openAlarmSpeaker records one.
	 */
	private static int prevAlarmMode=AudioManager.MODE_NORMAL;
	
	private static AudioManager getAudioManager(){
		// Always uses the app-wide context, so the context parameters of the speaker methods serve
		// only as null guards.
		return (AudioManager) AppContext.getAppContext().getSystemService(Context.AUDIO_SERVICE);
	}
    /**
     * 得到当前音量
     * @param streamType
     *          AudioManager.
     *          STREAM_VOICE_CALL:通话音量,即听筒音量
     *          STREAM_MUSIC:播放多媒体的音量控制
     *          STREAM_RING:手机铃声的音量控制，与通话并非同一类型
     *          STREAM_ALARM:提示音的音量控制
     * @return 指定类型的当前音量
     */
    private static int getCurrentStreamVolume(int streamType){
        AudioManager audioManager=getAudioManager();
        return audioManager.getStreamVolume(streamType);
    }
    /**
     * 调节声音
     * @param streamType
     *          AudioManager.
     *          STREAM_VOICE_CALL:通话音量,即听筒音量
     *          STREAM_MUSIC:播放多媒体的音量控制
     *          STREAM_RING:手机铃声的音量控制，与通话并非同一类型
     *          STREAM_ALARM:提示音的音量控制
     * @param aduio 要设置的音量
     */
    private static void setStreamVolume(int streamType,int aduio){
    	try{
    		AudioManager audioManager=getAudioManager();
    		// FLAG_PLAY_SOUND plays a short sound at the new level. Any exception is logged and
    		// swallowed, so the caller gets no sign that the volume did not change.
    		audioManager.setStreamVolume(streamType, aduio, AudioManager.FLAG_PLAY_SOUND);
    	}catch(Exception e){
    		Log.e(TAG,"customSetting",e);
    	}
    }
    /**
     * 设置铃声音量
     */
    public static void ringSetting(int audio){
        setStreamVolume(AudioManager.STREAM_RING,audio);
    }
    /**
     * 设置通话音量
     */
    public static void voiceSetting(int audio){
        setStreamVolume(AudioManager.STREAM_VOICE_CALL,audio);
    }
    
    /**
     * 设置提示音音量
     */
    public static void alarmSetting(int audio){
        setStreamVolume(AudioManager.STREAM_ALARM,audio);
    }
    /**
     * 设置音乐音量
     */
    public static void musicSetting(int audio){
        setStreamVolume(AudioManager.STREAM_MUSIC,audio);
    }
    /**
     * 获取当前音乐音量
     */
    public static int getCurrentMusicAudio(){
        return getCurrentStreamVolume(AudioManager.STREAM_MUSIC);
    }
    /**
     * 获取当前提示音音量
     */
    public static int getCurrentAlarmAudio(){
        return getCurrentStreamVolume(AudioManager.STREAM_ALARM);
    }
    /**
     * 打开提示音扬声器，并记下当前提示音音量
     */
    public static void openAlarmSpeaker(Context context) {
    	// A null context turns the call into a no-op, even though the context is not otherwise
    	// used.
    	if(context==null)return;
        try {
            AudioManager audioManager = getAudioManager();
            // Saved before the switch so that closeAlarmSpeaker can put it back.
            prevAlarmMode=audioManager.getMode();
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            final int currVolume=audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            currVolumes[0]=currVolume;
            if (!audioManager.isSpeakerphoneOn()) {
            	audioManager.setSpeakerphoneOn(true);
                Log.i(TAG, "single chat room speaker close,now is going to open it..." + audioManager.isSpeakerphoneOn() );
            } else {
                Log.i(TAG, "single chat room speaker have open..." + audioManager.isSpeakerphoneOn() );
            }
            // Writes back the volume just read, so the level is unchanged: a volume of 5 stays 5,
            // with a sound played.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, currVolume,AudioManager.FLAG_PLAY_SOUND);
        } catch (Exception e) {
        	Log.e(TAG, "openAlarmSpeaker: 打开提示音扬声器失败", e);
        }
    }
    /**
     * 关闭提示音扬声器，恢复记下的提示音音量
     */
    public static void closeAlarmSpeaker(Context context) {
    	if(context==null)return;
        try {
            AudioManager audioManager = getAudioManager();
            if(audioManager!=null) {
                // Restores the mode in use before openAlarmSpeaker.
                audioManager.setMode(prevAlarmMode);
                if (audioManager.isSpeakerphoneOn()) {
                	audioManager.setSpeakerphoneOn(false);
                }
                // Uses the volume saved by the last openAlarmSpeaker, or 0 if it never ran.
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, currVolumes[0],AudioManager.FLAG_PLAY_SOUND);
            }
        } catch (Exception e) {
        	Log.e(TAG, "closeAlarmSpeaker: 关闭提示音扬声器失败", e);
        }
    }
    /**
     * 打开通话免提，并记下当前通话音量
     */
    public static void openCallSpeaker(Context context) {
    	if(context==null)return;
        try {
            AudioManager audioManager = getAudioManager();
            // Unlike the alarm path, the previous mode is not saved, and closeCallSpeaker always
            // returns to MODE_NORMAL.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            final int currVolume=audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            currVolumes[1]=currVolume;
            Log.i(TAG,"openSpeaker: 当前音量:"+currVolume);
            if(!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            // Flags of 0 reapply the read volume without playing a sound.
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,currVolume,0);
        } catch (Exception e) {
        	Log.e(TAG, "openCallSpeaker: 打开免提失败", e);
        }
    }
    /**
     * 关闭通话免提，恢复记下的通话音量
     */
    public static void closeCallSpeaker(Context context) {
    	if(context==null)return;
        try {
            AudioManager audioManager = getAudioManager();
            if(audioManager!=null){
                audioManager.setMode(AudioManager.MODE_NORMAL);
                if (audioManager.isSpeakerphoneOn()) {
                	audioManager.setSpeakerphoneOn(false);
                }
                // Restores the call volume from slot 1, or 0 if openCallSpeaker never ran.
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolumes[1], 0);
            }
        } catch (Exception e) {
        	Log.e(TAG, "closeSpeaker: 关闭免提失败", e);
        }
    }
}
