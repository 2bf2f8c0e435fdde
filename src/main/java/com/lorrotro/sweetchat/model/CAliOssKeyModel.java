/*
 * Holds what an upload needs: the CDN and OSS hosts, the target dir and bucket, and temporary
 * credentials made of a key id, secret and security token together with an expiration. It has only
 * getters and setters. Nothing checks that a field is present or that the credentials are still
 * current.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;

/**
 * Temporary Alibaba OSS credentials and upload target returned by URL_ALI.
 */
public class CAliOssKeyModel extends BaseModel {
    private String cdn_host;
    /**
     * The only field in upper case. Its accessors, getOSS_HOST and setOSS_HOST, keep that
     * spelling.
     */
    private String OSS_HOST;
    private String dir;
    private String bucket;
    /**
     * The key id, secret and token work only as a set. Each is null until set, with no check here.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Kept as a string. Nothing in this class parses it or compares it with the current time.
     */
    private String expiration;

    public String getCdn_host() {
        return cdn_host;
    }

    public void setCdn_host(String cdn_host) {
        this.cdn_host = cdn_host;
    }

    public String getOSS_HOST() {
        return OSS_HOST;
    }

    public void setOSS_HOST(String OSS_HOST) {
        this.OSS_HOST = OSS_HOST;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
