package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.t8;

public final class AppProto {
    private static Descriptors.FileDescriptor descriptor =
            Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                    new String[]{
                            ""
                    },
                    new Descriptors.FileDescriptor[]{
                            t8.a()
                    });
    static final Descriptors.Descriptor headerDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            headerFieldAccessorTable;
    static final Descriptors.Descriptor appConfigDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            appConfigFieldAccessorTable;
    static final Descriptors.Descriptor updateDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            updateFieldAccessorTable;
    static final Descriptors.Descriptor userDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            userFieldAccessorTable;
    static final Descriptors.Descriptor articleDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            articleFieldAccessorTable;
    static final Descriptors.Descriptor wordListDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            wordListFieldAccessorTable;

    static {
        headerDescriptor = AppProto.getDescriptor().getMessageTypes().get(0);
        headerFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                headerDescriptor,
                new String[]{"Token", "UserId", "Phone", "Env", "UmengToken", "Uuid", "Flavor",});
        appConfigDescriptor = AppProto.getDescriptor().getMessageTypes().get(1);
        appConfigFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                appConfigDescriptor,
                new String[]{"PersonalUrl", "PrivacyPolicyUrl", "BootAdUrl", "AndroidVersion", "UserAgreementUrl", "DownloadUrl", "IsAcceptAgreement", "LeaveVersion", "BlackAndWhiteMode", "EmpowerTypeList",});
        updateDescriptor = AppProto.getDescriptor().getMessageTypes().get(2);
        updateFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                updateDescriptor,
                new String[]{"UpdateInfo", "VersionName", "UpdateVersion", "ForcedUpgrade", "DownloadAddress",});
        userDescriptor = AppProto.getDescriptor().getMessageTypes().get(3);
        userFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                userDescriptor,
                new String[]{"AuditStatus", "ContactInfo", "CreateTime", "Disable", "HeadImg", "Integral", "IsOrg", "MailBox", "Mobile", "NewUser", "NickName", "OrgCode", "Profile", "RealIntegral", "RealName", "Remark", "Token", "UserId", "UserName", "HasFollow", "", "Author",});
        articleDescriptor = AppProto.getDescriptor().getMessageTypes().get(4);
        articleFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                articleDescriptor,
                new String[]{"AbstractInfo", "", "PubTimeLong", "QrCodeShareUrl", "SharePic", "ShareUrl", "Title", "AuthorHeadImg", "AuthorName", "", "ChannelName", "WatermarkCoverUrl", "CustomCoverUrl",});
        wordListDescriptor = AppProto.getDescriptor().getMessageTypes().get(5);
        wordListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                wordListDescriptor,
                new String[]{"Word",});
        t8.a();
    }

    private AppProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensionsLite((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensionsLite(
            ExtensionRegistryLite registry) {
    }

}
