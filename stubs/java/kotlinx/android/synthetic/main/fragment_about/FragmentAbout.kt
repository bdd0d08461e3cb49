// Stand-in for the kotlin-android-extensions plugin's generated accessors: the views of layout fragment_about.
package kotlinx.android.synthetic.main.fragment_about

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.kl.klapp.mine.R

val Activity.mOfficialWebsiteLl: LinearLayout get() = findViewById<LinearLayout>(R.id.mOfficialWebsiteLl)!!
val Activity.mServiceTelLl: LinearLayout get() = findViewById<LinearLayout>(R.id.mServiceTelLl)!!
val Activity.mLatestVersionLl: LinearLayout get() = findViewById<LinearLayout>(R.id.mLatestVersionLl)!!
val Activity.mCustomerServiceQQ: LinearLayout get() = findViewById<LinearLayout>(R.id.mCustomerServiceQQ)!!
val Activity.mWeChatServiceNoLl: LinearLayout get() = findViewById<LinearLayout>(R.id.mWeChatServiceNoLl)!!
val Activity.mSinaWeiboLl: LinearLayout get() = findViewById<LinearLayout>(R.id.mSinaWeiboLl)!!
val Activity.tvProtocol: TextView get() = findViewById<TextView>(R.id.tvProtocol)!!
val Activity.mRegisterPrivacyTv: TextView get() = findViewById<TextView>(R.id.mRegisterPrivacyTv)!!
val Activity.mVersionNameTv: TextView get() = findViewById<TextView>(R.id.mVersionNameTv)!!
