/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for these build, logging,
 * encryption, token and file-path settings. Only the four token fields start with values, so the
 * rest stay null until set.
 */
package com.callador.mm.init.config;

import lombok.Data;

@Data
public class AppProperties {

	private String propertieActive;
	
	//maven相关参数
	private String basedir;
	private String outputDirectory;
	private String finalName;
	private String packageing;
	private String artifactId;
	//版本和构建时间参数
	private String buildTimeGmt8;
	private String buildTimeUtc;
	private String version;
	
	private String hostname;
	
	//日志路径信息
	private String logPath;
	private String logLevelCode;
	private String logLevelSys;
	private String logFileName;	
	private String logFilePattern;	
	private String logEncoderPattern;
	
	//随机密钥和随机向量
	private String randomAesKey;
	private String randomAesIv;

	/**
	 * These token defaults hold until a setter replaces them; the last two are plain strings
	 * naming a prefix and a header key.
	 */
	private String jwtSecret = "jwt-secret-placeholder";
	private Integer jwtTimeOut = 600000;
	private String jwtKeyPrefix = "Bearer";
	private String jwtKeyName = "Authorization";
	
	/*
	 * 开启json serializer 自动加解密
	 */
	private Boolean isJsonSerializerEnDecrypt;
	
	//服务器上存储路径
	private String serverFilePath;
}
