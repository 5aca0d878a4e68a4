/*
 * Holds the server base address and the endpoint paths for configuration, VIP price, login,
 * registration, password change and VIP upgrade.
 */
package com.zenvora.youxigongl.entity;

public class ApiConfig {
    /**
     * It ends with a slash and the paths below start without one, so joining them with plain
     * concatenation gives a full address.
     */
    public static final String baseUrl = "https://203.0.113.10/m/";

    /**
     * 获取配置信息
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";

    /**
     * 获取VIP信息
     */
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";

    /**
     * 登录
     */
    public static final String login = "api/dologin";

    /**
     * 注册
     */
    public static final String register = "api/doRegister";

    /**
     * 修改密码
     */
    public static final String modifyPw = "api/updatePsw";

    /**
     * 升级VIP
     */
    public static final String modifyVip = "api/updateVip";
}
