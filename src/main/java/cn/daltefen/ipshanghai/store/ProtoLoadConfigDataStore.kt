/*
 * Wraps the application's protoLoadConfig DataStore in blocking property reads and writes: each
 * getter waits for the first value of the data flow, and each setter waits until updateData has
 * written the new record. The two URL getters with the "2" suffix read the JSON config from
 * OrgJsonLoader instead of the stored record. update merges a server LoadConfigBody into the
 * stored record.
 */
package cn.daltefen.ipshanghai.store

import android.annotation.SuppressLint
import cn.bratetia.android.utils.ActivityUtils
import cn.daltefen.ipshanghai.config.OrgJsonLoader
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.proto3.AndroidVersion
import cn.daltefen.ipshanghai.proto3.ProtoLoadConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@SuppressLint("StaticFieldLeak", "BlockingMethodInNonBlockingContext")
object ProtoLoadConfigDataStore {

  /**
   * Each read blocks the calling thread in runBlocking until the store emits its current record.
   */
  val androidVersion: AndroidVersion
    get() = runBlocking { ActivityUtils.getApplication().protoLoadConfig.data.first() }.androidVersion

  val privacyPolicyUrl2: String?
    get() = OrgJsonLoader.instance.loadOrgJson(ActivityUtils.getApplication()).privacyPolicyUrl

  val empowerTypeList: String?//变现权限集合
  get() = runBlocking { ActivityUtils.getApplication().protoLoadConfig.data.first() }.empowerTypeList

  val leaveVersion: String
    get() = runBlocking { ActivityUtils.getApplication().protoLoadConfig.data.first() }.leaveVersion

  val shareDownloadApkUrl: String
    get() = runBlocking { ActivityUtils.getApplication().protoLoadConfig.data.first() }.downloadUrl ?: ""

  // 协议地址
  val ipUserAgreementUrl2: String?
    get() = OrgJsonLoader.instance.loadOrgJson(ActivityUtils.getApplication()).ipUserAgreementUrl

  val isAcceptAgreement: Boolean
    get() = runBlocking { ActivityUtils.getApplication().protoLoadConfig.data.first() }.isAcceptAgreement

  val blackAndWhiteMode: Int
  get() = runBlocking { ActivityUtils.getApplication().protoLoadConfig.data.first() }.blackAndWhiteMode

  /**
   * toBuilder copies the current record, so only the agreement flag changes and every other stored
   * field is kept.
   */
  fun acceptAgreement() {
    runBlocking {
      ActivityUtils.getApplication().protoLoadConfig.updateData { currentLoadConfig ->
        currentLoadConfig.toBuilder().setIsAcceptAgreement(true).build()
      }
    }
  }

  fun setLeaveVersion(version: String) {
    runBlocking {
      ActivityUtils.getApplication().protoLoadConfig.updateData { currentLoadConfig ->
        currentLoadConfig.toBuilder().setLeaveVersion(version).build()
      }
    }
  }

  fun update(body: LoadConfigBody?) {
    runBlocking {
      ActivityUtils.getApplication().protoLoadConfig.updateData {
        // A null body replaces the whole record with an empty default, which also clears
        // isAcceptAgreement and leaveVersion.
        body ?: return@updateData ProtoLoadConfig.newBuilder().build()
        // The builder always starts empty, so a body without androidVersion overwrites the stored
        // version with a blank one.
        val androidVersionBuilder = AndroidVersion.newBuilder()
        body.androidVersion?.run {
          // Protobuf setters reject null, so each missing field becomes "" or false.
          androidVersionBuilder.setUpdateVersion(updateVersion ?: "")
            .setVersionName(versionName ?: "")
            .setForcedUpgrade(forcedUpgrade ?: false)
            .setDownloadAddress(downloadAddress ?: "")
            .setUpdateInfo(updateInfo ?: "")
        }
        // Building from the current record keeps the fields the body does not carry, such as
        // isAcceptAgreement and leaveVersion.
        it.toBuilder()
          .setBootAdUrl(body.bootAdUrl ?: "")
          .setPersonalUrl(body.personalUrl ?: "")
          .setPrivacyPolicyUrl(body.privacyPolicyUrl ?: "")
          .setUserAgreementUrl(body.userAgreementUrl ?: "")
          .setDownloadUrl(body.appShareDownloadLink ?: "")
          .setAndroidVersion(androidVersionBuilder.build())
          .setBlackAndWhiteMode(body.blackAndWhiteMode)
          .setEmpowerTypeList(body.empowerTypeList)
          .build()
      }
    }
  }


}
