// Stand-in for an obfuscated Analytics internal: the consent types.
package app.jobs;

public enum D0 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
