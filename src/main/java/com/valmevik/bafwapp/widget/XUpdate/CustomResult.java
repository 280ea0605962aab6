package com.valmevik.bafwapp.widget.XUpdate;

import java.io.Serializable;

/**
 * 处理结果
 */

public class CustomResult implements Serializable {

    //Apk大小：单位：字节
    public int apksize;
    //更新状态：0-无更新、2-可忽略此版本
    public int updatestatus;
    //Apk下载地址
    public String downloadurl;
    //Apk更新描述
    public String modifycontent;
    //Apk版本号
    public int versioncode;
    //Apk版本名称
    public String versionname;
    //Apk文件md5
    public String apkmd5;
}
