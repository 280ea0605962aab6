// Stand-in for XUpdate (not served): what an update check found (the parser fills it from the server's answer).
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    private boolean mHasUpdate, mIsIgnorable;
    private int mVersionCode;
    private String mVersionName, mUpdateContent, mDownloadUrl, mMd5;
    private long mSize;

    public boolean isHasUpdate() { return mHasUpdate; }
    public boolean isIgnorable() { return mIsIgnorable; }
    public String getVersionName() { return mVersionName; }
    public String getUpdateContent() { return mUpdateContent; }
    public String getDownloadUrl() { return mDownloadUrl; }
    /** Size in KB. */
    public long getSize() { return mSize; }

    public UpdateEntity setHasUpdate(boolean hasUpdate) { mHasUpdate = hasUpdate; return this; }
    public UpdateEntity setIsIgnorable(boolean isIgnorable) { mIsIgnorable = isIgnorable; return this; }
    public UpdateEntity setVersionCode(int versionCode) { mVersionCode = versionCode; return this; }
    public UpdateEntity setVersionName(String versionName) { mVersionName = versionName; return this; }
    public UpdateEntity setUpdateContent(String updateContent) { mUpdateContent = updateContent; return this; }
    public UpdateEntity setDownloadUrl(String downloadUrl) { mDownloadUrl = downloadUrl; return this; }
    public UpdateEntity setSize(long size) { mSize = size; return this; }
    public UpdateEntity setMd5(String md5) { mMd5 = md5; return this; }
}
