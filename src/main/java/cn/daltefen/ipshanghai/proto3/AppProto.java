/*
 * Holds the protobuf file descriptor for this schema, plus the per-message descriptors and
 * reflection accessor tables that the message classes in this package read. The static initializer
 * first builds the file descriptor from a serialized descriptor string that depends on the
 * Timestamp well-known type. It then takes message types by position and pairs each one with an
 * accessor table of camel-case field names. Message classes reach these fields through
 * getDescriptor and internalGetFieldAccessorTable, as WordList does with the last pair. Touching
 * any of these fields starts this class's initialization, so the descriptors exist before any
 * reflection runs.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.TimestampProto;

public final class AppProto {
    /**
     * Built once, when the class loads, from the serialized descriptor text in the string array.
     * The second array supplies the already-built descriptors that this file imports, and the
     * build resolves its references against them.
     */
    private static Descriptors.FileDescriptor descriptor =
            Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                    new String[]{
                            "\n\tapp.proto\022\035cn.daltefen.ipshanghai.prot" +
                            "o3\032\037google/protobuf/timestamp.proto\"z\n\013A" +
                            "ppSettings\022\r\n\005token\030\001 \001(\t\022\016\n\006userId\030\002 \001(" +
                            "\003\022\r\n\005phone\030\003 \001(\t\022\013\n\003env\030\004 \001(\005\022\022\n\numengTo" +
                            "ken\030\005 \001(\t\022\014\n\004uuid\030\006 \001(\t\022\016\n\006flavor\030\007 \001(\t\"" +
                            "\256\002\n\017ProtoLoadConfig\022\023\n\013personalUrl\030\001 \001(\t" +
                            "\022\030\n\020privacyPolicyUrl\030\002 \001(\t\022\021\n\tbootAdUrl\030" +
                            "\003 \001(\t\022E\n\016androidVersion\030\004 \001(\0132-.cn.dalte" +
                            "fen.ipshanghai.proto3.AndroidVersion\022\030\n\020" +
                            "userAgreementUrl\030\005 \001(\t\022\023\n\013downloadUrl\030\006 " +
                            "\001(\t\022\031\n\021isAcceptAgreement\030\007 \001(\010\022\024\n\014leaveV" +
                            "ersion\030\010 \001(\t\022\031\n\021blackAndWhiteMode\030\t \001(\005\022" +
                            "\027\n\017empowerTypeList\030\n \001(\t\"\200\001\n\016AndroidVers" +
                            "ion\022\022\n\nupdateInfo\030\001 \001(\t\022\023\n\013versionName\030\002" +
                            " \001(\t\022\025\n\rupdateVersion\030\003 \001(\t\022\025\n\rforcedUpg" +
                            "rade\030\004 \001(\010\022\027\n\017downloadAddress\030\005 \001(\t\"\227\003\n\010" +
                            "UserInfo\022\024\n\014audit_status\030\001 \001(\005\022\024\n\014contac" +
                            "t_info\030\002 \001(\t\022\023\n\013create_time\030\003 \001(\003\022\017\n\007dis" +
                            "able\030\004 \001(\010\022\020\n\010head_img\030\005 \001(\t\022\020\n\010integral" +
                            "\030\006 \001(\001\022\016\n\006is_org\030\007 \001(\005\022\020\n\010mail_box\030\010 \001(\t" +
                            "\022\016\n\006mobile\030\t \001(\t\022\020\n\010new_user\030\n \001(\010\022\021\n\tni" +
                            "ck_name\030\013 \001(\t\022\020\n\010org_code\030\014 \001(\t\022\017\n\007profi" +
                            "le\030\r \001(\t\022\025\n\rreal_integral\030\016 \001(\001\022\021\n\treal_" +
                            "name\030\017 \001(\t\022\016\n\006remark\030\020 \001(\t\022\r\n\005token\030\021 \001(" +
                            "\t\022\017\n\007user_id\030\022 \001(\003\022\021\n\tuser_name\030\023 \001(\t\022\022\n" +
                            "\nhas_follow\030\024 \001(\010\022\n\n\002ip\030\025 \001(\t\022\016\n\006author\030" +
                            "\026 \001(\010\"\236\002\n\nShareBody2\022\024\n\014abstractInfo\030\001 \001" +
                            "(\t\022\017\n\007pubTime\030\002 \001(\t\022\023\n\013pubTimeLong\030\003 \001(\003" +
                            "\022\026\n\016qrCodeShareUrl\030\004 \001(\t\022\020\n\010sharePic\030\005 \001" +
                            "(\t\022\020\n\010shareUrl\030\006 \001(\t\022\r\n\005title\030\007 \001(\t\022\025\n\ra" +
                            "uthorHeadImg\030\010 \001(\t\022\022\n\nauthorName\030\t \001(\t\022\026" +
                            "\n\016bigPicCoverUrl\030\n \001(\t\022\023\n\013channelName\030\013 " +
                            "\001(\t\022\031\n\021watermarkCoverUrl\030\014 \001(\t\022\026\n\016custom" +
                            "CoverUrl\030\r \001(\t\"\030\n\010WordList\022\014\n\004word\030\001 \003(\t" +
                            "B+\n\035cn.daltefen.ipshanghai.proto3B\010AppPr" +
                            "otoP\001b\006proto3"
                    },
                    new Descriptors.FileDescriptor[]{
                            TimestampProto.getDescriptor()
                    });
    /**
     * Each descriptor field is paired with an accessor table. Message classes return the
     * descriptor from getDescriptor and bind the table in internalGetFieldAccessorTable.
     */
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
        // Message types are fetched by index, so index 0 must stay the first message declared in
        // the serialized descriptor. Reordering messages there would pair each accessor table with
        // the wrong descriptor.
        headerDescriptor = AppProto.getDescriptor().getMessageTypes().get(0);
        // The names are camel-case field names in declaration order. The table turns them into
        // get, set and has method lookups only when ensureFieldAccessorsInitialized is later
        // called with the concrete message and builder classes.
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
        // This table lists 22 names, one per field of message type 3, in the same order as the
        // fields are declared.
        userFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                userDescriptor,
                new String[]{"AuditStatus", "ContactInfo", "CreateTime", "Disable", "HeadImg", "Integral", "IsOrg", "MailBox", "Mobile", "NewUser", "NickName", "OrgCode", "Profile", "RealIntegral", "RealName", "Remark", "Token", "UserId", "UserName", "HasFollow", "Ip", "Author",});
        articleDescriptor = AppProto.getDescriptor().getMessageTypes().get(4);
        articleFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                articleDescriptor,
                new String[]{"AbstractInfo", "PubTime", "PubTimeLong", "QrCodeShareUrl", "SharePic", "ShareUrl", "Title", "AuthorHeadImg", "AuthorName", "BigPicCoverUrl", "ChannelName", "WatermarkCoverUrl", "CustomCoverUrl",});
        wordListDescriptor = AppProto.getDescriptor().getMessageTypes().get(5);
        // The single name Word matches WordList's getWord, getWordList, getWordCount and the
        // Builder's addWord and clearWord methods.
        wordListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                wordListDescriptor,
                new String[]{"Word",});
        // The result is discarded; the call only makes sure the Timestamp descriptor class has
        // been initialized.
        TimestampProto.getDescriptor();
    }

    /**
     * Private, so the class is never instantiated and serves only through its static members.
     */
    private AppProto() {
    }

    /**
     * Returns the single descriptor built at class initialization. Every per-message descriptor
     * above is taken from it.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // A full ExtensionRegistry is also an ExtensionRegistryLite, so the cast always succeeds
        // and both entry points share one body.
        registerAllExtensionsLite((ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so no extensions are registered and the registry passed in is left
     * unchanged.
     */
    public static void registerAllExtensionsLite(
            ExtensionRegistryLite registry) {
    }

}
