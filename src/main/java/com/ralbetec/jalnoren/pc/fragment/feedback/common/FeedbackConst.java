package com.ralbetec.jalnoren.pc.fragment.feedback.common;

/**
 * <p>
 * 帮助中心RxBus数据约定
 * </p>
 */
public class FeedbackConst {

    /**
     * 获取公用配置 contentKey
     */
    public interface RequestConfig {

        //获取网络配置 相似问题
        String questionConfigKey = "Matrix_PC_Question_Config";
        //获取游戏交流群
        String qrCodeKey = "Matrix_PC_QRCode";
        //家长中心CHId
        String parentCenterKey = "ParentCenter";
    }

    /**
     * 获取必要配置 contentKey
     */
    public interface Config {

        //相似问题
        String questionConfigKey = "matrix_PC_Question_Config";
        //联系我们
        String qrCodeConfigKey = "matrix_PC_QRCode";
    }

    /**
     * 消息传递定义
     */
    public interface RxBus {

        //汇报未读条数
        String customerServiceUnreadNumberEvent = "PC_CUSTOMER_SERVICE_UNREAD_NUMBER";
    }

}
