/*
 * Turns an update-check JSON response into an UpdateEntity for XUpdate. Both parseJson overloads
 * call one parser, which accepts only code 200 and maps the "data" text into CustomResult with
 * Gson. It then clears the update flag when the server version is not newer than the installed
 * one. Any failure shows a toast or prints the stack trace, and the parser returns null.
 */
package com.valmevik.bafwapp.widget.XUpdate;

import com.google.gson.Gson;
import com.valmevik.bafwapp.utils.XToastUtils;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONObject;

/**
 * 自定义解析器
 */

public class CustomUpdateParser implements IUpdateParser {

    /**
     * Read by doLocalCompare; when false, the "already latest" toast is not shown.
     */
    private boolean showNoUpdate = true;

    public boolean isShowNoUpdate() {
        return showNoUpdate;
    }

    public void setShowNoUpdate(boolean showNoUpdate) {
        this.showNoUpdate = showNoUpdate;
    }

    /**
     * 解析服务端返回的json数据，转换成UpdateEntity实体对象
     * @param json 解析的json数据
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    private UpdateEntity getParseResult(String json){
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code=jsonObject.getInt("code");
            if(code==200){
                // A missing "data" key throws here, and the catch below returns null.
                String data = jsonObject.getString("data");
                CustomResult result = new Gson().fromJson(data, CustomResult.class);
                if (result != null) {
                    //与本地已安装版本进行比较
                    result= doLocalCompare(result);
                    // A status of 0 means no update and 2 means ignorable. Escaped "\r\n" text
                    // becomes real line breaks. A null modifycontent throws and ends in null.
                    return new UpdateEntity()
                            .setHasUpdate(result.updatestatus != 0)//设置是否有更新
                            .setIsIgnorable(result.updatestatus == 2)//设置是否显示忽略此版本
                            .setVersionCode(result.versioncode)//设置版本号
                            .setVersionName(result.versionname)//设置版本名
                            .setUpdateContent(result.modifycontent.replaceAll("\\\\r\\\\n","\r\n"))//设置显示的日志
                            .setDownloadUrl(result.downloadurl)//设置下载地址
                            .setSize(result.apksize)//设置apk的大小
                            .setMd5(result.apkmd5);//设置apk的md5
                } else {
                    return null;
                }
            }else{
                String msg = jsonObject.getString("msg");
                // An empty message is replaced with a generic error text before the toast.
                if("".equals(msg))
                    msg="未知错误";
                XToastUtils.toast(msg);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析服务端返回的json数据，转换成UpdateEntity实体对象
     * @param json 解析的json数据
     */
    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        // The callback also receives null when parsing fails.
        callback.onParseResult(getParseResult(json));
    }

    /**
     * 与本地已安装版本进行比较
     */
    private CustomResult doLocalCompare(CustomResult result) {
        if (result.updatestatus != 0) {
            int nowVersion = UpdateUtils.getVersionCode(XUpdate.getContext());
            // For example, server 12 and installed 12 give status 0, so hasUpdate is false.
            if (result.versioncode <= nowVersion) {
                result.updatestatus=0;//已是最新版本
                if(showNoUpdate)
                    XToastUtils.toast("已是最新版本");
            }
        }
        return result;
    }

    /**
     * 是否是异步解析
     */
    @Override
    public boolean isAsyncParser() {
        // Returning false selects the synchronous parseJson(String) path.
        return false;
    }

}
