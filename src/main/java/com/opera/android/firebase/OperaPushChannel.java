/*
 * Registers the Opera server push channel with options from its string resources and adds topic
 * subscriptions to the base token handling. createTopics supplies the topic set that
 * PushChannel.syncTopics sanitizes and compares with the stored subscriptions, so each call
 * rebuilds the full set from current app state.
 */
package com.opera.android.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.referrer.ReferrerHolder;
import com.opera.android.utilities.PackageUtils;

import java.util.HashSet;

import unnamed.Dispatcher;
import unnamed.LocaleSource;
import unnamed.PushConfigs;
import unnamed.TopicSanitizer;

public final class OperaPushChannel extends PushManager.PushChannel
{
    public OperaPushChannel(OperaApplication application, Dispatcher dispatcher)
    {
        super(application, dispatcher, PushConfigs.fromResources(
                application,
                R.string.opera_google_app_id,
                R.string.opera_gcm_defaultSenderId,
                R.string.opera_google_api_key,
                R.string.opera_project_id
        ));
    }

    @Override
    public final void onToken(String senderId, String token, boolean isNewToken)
    {
        // Only the base behaviour runs: registered TokenCallbacks are notified.
        super.onToken(senderId, token, isNewToken);
    }

    @Override
    public final HashSet<String> createTopics()
    {
        HashSet<String> topics = new HashSet<>();

        // Add exact version topic
        String appVersion = PackageUtils.getVersionName(context);
        topics.add("version_" + appVersion);

        // Add major version topic
        topics.add("majorVersion_74");

        // Add UI language topic
        Context applicationContext = context.getApplicationContext();
        String applicationUiLang = LocaleSource.getUiLanguage(applicationContext);
        // An empty UI language falls back to the language of the default locale, so the uiLang_
        // topic is always added.
        if (TextUtils.isEmpty(applicationUiLang))
        {
            applicationUiLang = LocaleSource.getLanguage(LocaleSource.defaultLocale);
        }
        topics.add("uiLang_" + applicationUiLang);

        // Add install source topic
        String installSource = ReferrerHolder.getReferrer();
        // An empty or null referrer becomes "none", giving the topic preinstallSource_none.
        installSource = TextUtils.isEmpty(installSource) ? "none" : installSource;
        // Only this topic is sanitized here; syncTopics sanitizes every topic again and drops any
        // that sanitize to null.
        topics.add(TopicSanitizer.sanitize("preinstallSource_" + installSource));

        return topics;
    }
}
