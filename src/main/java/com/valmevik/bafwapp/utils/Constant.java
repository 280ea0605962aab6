package com.valmevik.bafwapp.utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 常量：信息上报的类别（代码 → 名称），按显示顺序
 */
public class Constant {

    public static final Map<String, String> INFO_TYPE_MAP_10000 = map(
            "010100", "盗窃线索",
            "010200", "抢劫抢夺",
            "010300", "诈骗线索",
            "010400", "涉毒线索",
            "010500", "涉黄涉赌",
            "010600", "寻衅滋事",
            "010700", "可疑人员",
            "010800", "可疑车辆",
            "010900", "非法集会",
            "011000", "可疑物品",
            "011100", "涉枪涉爆",
            "011200", "违法经营",
            "011300", "非法中介",
            "011400", "其他治安");

    public static final Map<String, String> INFO_TYPE_MAP_20000 = map(
            "020100", "设施损坏",
            "020200", "高空坠物",
            "020300", "危房险情",
            "020400", "井盖缺失",
            "020500", "电力隐患",
            "020600", "燃气隐患");

    public static final Map<String, String> INFO_TYPE_MAP_30000 = map(
            "030100", "火情火警",
            "030200", "消防通道堵塞",
            "030300", "消防设施损坏",
            "030400", "违规用火用电",
            "030500", "易燃物堆放");

    public static final Map<String, String> INFO_TYPE_MAP_40000 = map(
            "040100", "交通事故",
            "040200", "违章停车",
            "040300", "道路拥堵",
            "040400", "信号灯故障",
            "040500", "路面塌陷");

    public static final Map<String, String> INFO_TYPE_MAP_50000 = map(
            "050100", "治安纠纷",
            "050200", "邻里纠纷",
            "050300", "劳资纠纷",
            "050400", "物业纠纷",
            "050500", "家庭纠纷");

    public static final Map<String, String> INFO_TYPE_MAP_60000 = map(
            "060100", "环境卫生",
            "060200", "食品安全",
            "060300", "传染病线索",
            "060400", "医疗纠纷");

    public static final Map<String, String> INFO_TYPE_MAP_70000 = map(
            "070100", "网络谣言",
            "070200", "网络诈骗",
            "070300", "个人信息泄露",
            "070400", "非法网站");

    public static final Map<String, String> INFO_TYPE_MAP_80000 = map(
            "080100", "噪声扰民",
            "080200", "违规排污",
            "080300", "乱砍滥伐",
            "080400", "垃圾乱倒");

    public static final Map<String, String> INFO_TYPE_MAP_90000 = map(
            "090100", "走失人员",
            "090200", "求助人员",
            "090300", "精神异常人员",
            "090400", "流浪乞讨人员");

    public static final Map<String, String> INFO_TYPE_MAP_990000 = map(
            "990100", "其他信息");

    public static final Map<String, String> INFO_TYPE_MAP_10100 = map(
            "010101", "入室盗窃",
            "010102", "车辆盗窃",
            "010103", "扒窃",
            "010104", "盗窃电动车");

    public static final Map<String, String> INFO_TYPE_MAP_10500 = map(
            "010501", "涉黄线索",
            "010502", "涉赌线索");

    public static final Map<String, String> INFO_TYPE_MAP_10600 = map(
            "010601", "酗酒闹事",
            "010602", "聚众斗殴",
            "010603", "滋扰商户");

    public static final Map<String, String> INFO_TYPE_MAP_10700 = map(
            "010701", "形迹可疑",
            "010702", "长期滞留",
            "010703", "冒充身份");

    public static final Map<String, String> INFO_TYPE_MAP_10800 = map(
            "010801", "无牌车辆",
            "010802", "套牌车辆",
            "010803", "长期停放车辆");

    public static final Map<String, String> INFO_TYPE_MAP_11000 = map(
            "011001", "可疑包裹",
            "011002", "遗留物品",
            "011003", "可疑液体");

    public static final Map<String, String> INFO_TYPE_MAP_11100 = map(
            "011101", "涉枪线索",
            "011102", "涉爆线索",
            "011103", "管制刀具");

    public static final Map<String, String> INFO_TYPE_MAP_11200 = map(
            "011201", "无证经营",
            "011202", "非法收购",
            "011203", "非法出租");

    public static final Map<String, String> INFO_TYPE_MAP_11300 = map(
            "011301", "黑中介",
            "011302", "非法职业介绍");

    private static Map<String, String> map(String... codeAndName) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < codeAndName.length; i += 2) {
            map.put(codeAndName[i], codeAndName[i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
