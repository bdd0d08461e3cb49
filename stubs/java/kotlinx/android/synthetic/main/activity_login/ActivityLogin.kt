// Stand-in for the kotlin-android-extensions plugin's generated accessors: the views of layout activity_login.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.jalsalio.baselibrary.widgets.CircleImageView
import com.jalsalio.baselibrary.widgets.WaitingView
import com.joanzapata.iconify.widget.IconTextView
import com.kl.klapp.mine.R

val Activity.mAvatarCIV: CircleImageView get() = findViewById<CircleImageView>(R.id.mAvatarCIV)!!
val Activity.mAccountEt: EditText get() = findViewById<EditText>(R.id.mAccountEt)!!
val Activity.mClearAccountTv: IconTextView get() = findViewById<IconTextView>(R.id.mClearAccountTv)!!
val Activity.mPwdEt: EditText get() = findViewById<EditText>(R.id.mPwdEt)!!
val Activity.mClearPwdTv: IconTextView get() = findViewById<IconTextView>(R.id.mClearPwdTv)!!
val Activity.mLoginTv: TextView get() = findViewById<TextView>(R.id.mLoginTv)!!
val Activity.mRegisterTv: TextView get() = findViewById<TextView>(R.id.mRegisterTv)!!
val Activity.mForgetTv: TextView get() = findViewById<TextView>(R.id.mForgetTv)!!
val Activity.mSignInWechat: TextView get() = findViewById<TextView>(R.id.mSignInWechat)!!
val Activity.mLoginTips: TextView get() = findViewById<TextView>(R.id.mLoginTips)!!
val Activity.mWaitingView: WaitingView get() = findViewById<WaitingView>(R.id.mWaitingView)!!
