/*
 * Supplies the OSS SDK with temporary credentials from a key model passed in at construction. Each
 * call to getFederationToken wraps the model's access key id, secret, security token and
 * expiration in a new token. A null model makes every call throw ClientException. Because the
 * model field is final, fresh credentials need a new provider.
 */
package com.lorrotro.sweetchat.ui.view;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.lorrotro.sweetchat.model.CAliOssKeyModel;

public class COSSCredentialProvider extends OSSFederationCredentialProvider {

    private final CAliOssKeyModel mCAliOssKeyModel;

    public COSSCredentialProvider(CAliOssKeyModel cAliOssKeyModel) {
        this.mCAliOssKeyModel = cAliOssKeyModel;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        if (null == mCAliOssKeyModel) {
            throw new ClientException();
        }
        return new OSSFederationToken(mCAliOssKeyModel.getAccessKeyId(), mCAliOssKeyModel.getAccessKeySecret(),
                mCAliOssKeyModel.getSecurityToken(), mCAliOssKeyModel.getExpiration());
    }
}
