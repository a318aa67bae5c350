package com.callador.mm.init.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 初始化 {@link AppProperties} 配置实现类
 * <p>注解：{@link Data} - 提供类所有属性的 getting 和 setting 方法，此外还提供了 equals、canEqual、hashCode、toString 方法</p>
 * <p>注解：{@link Component} - 标识该类被 Spring Framework 自动扫描（Auto-Scanning）</p>
 * <p>注解：{@link ConfigurationProperties} - 将 yml 中 `app` 属性值绑定在项目对象属性中</p>
 *
 */
@Data
@Component
@ConfigurationProperties("app")
public class InitAppProperties extends AppProperties {

    /**
     * 环境变量
     */
    private String propertieActive;

    /**
     * maven 属性-项目根路径
     */
    private String basedir;

    /**
     * maven 属性-打包输出目录
     */
    private String outputDirectory;

    /**
     * maven  属性-项目名称
     */
    private String finalName;

    /**
     * maven 属性-构建类型
     */
    private String packageing;

    /**
     * maven 属性-模块名称
     */
    private String artifactId;

    /**
     * maven 属性-构建（GMT+8）时间
     */
    private String buildTimeGmt8;

    /**
     * maven 属性-构建（UTC）时间
     */
    private String buildTimeUtc;

    /**
     * maven 属性-项目版本信息
     */
    private String version;

    /**
     * maven 属性-构建机器名
     */
    private String hostname;

    /**
     * 日志输出目录
     */
    private String logPath;

    /**
     * 日志级别-内部打印级别
     */
    private String logLevelCode;

    /**
     * 日志级别-系统打印级别
     */
    private String logLevelSys;


    /**
     * 日志文件名称
     */
    private String logFileName;

    /**
     * logback 日志框架配置属性-logFilePattern
     */
    private String logFilePattern;

    /**
     * logback 日志框架配置属性-日志打印格式
     */
    private String logEncoderPattern;

    /**
     * AES 加密秘钥
     */
    private String randomAesKey;

    /**
     * AES 加密向量
     */
    private String randomAesIv;

    /**
     * JWT 授权秘钥
     */
    private String jwtSecret = "<jwt-secret>";

    /**
     * JWT 过期时间
     */
    private Integer jwtTimeOut = 10 * 60 * 1000;

    /**
     * JWT 授权键值-前缀
     */
    private String jwtKeyPrefix = "Bearer";

    /**
     * JWT 授权键值-名称
     */
    private String jwtKeyName = "Authorization";

    /**
     * json 序列化是否进行加密解密
     */
    private Boolean isJsonSerializerEnDecrypt;

    /**
     * 服务器文件保存路径
     */
    private String serverFilePath;
}
