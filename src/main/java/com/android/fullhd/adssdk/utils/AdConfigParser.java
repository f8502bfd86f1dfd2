/*
 * Turns an ad configuration JSON string into an AdConfigModel, supporting two layouts. The V3 path
 * hands the whole string to a shared Gson and expects it to match AdConfigModel directly. The V4
 * path first deserializes into AdConfigModelV4Wrapper, then walks every AdType constant, pulls
 * that type's list from the wrapper's list holder and flattens each entry into an AdModel tagged
 * with the type's name. Both methods rethrow any failure as a plain Exception whose message names
 * the format version, so callers cannot tell a syntax error from a mapping error by exception
 * type.
 */
package com.android.fullhd.adssdk.utils;

import com.android.fullhd.adssdk.model.AdConfigModel;
import com.android.fullhd.adssdk.model.AdModel;
import com.android.fullhd.adssdk.model.AdType;
import com.android.fullhd.adssdk.model.v4.AdConfigModelV4Wrapper;
import com.android.fullhd.adssdk.model.v4.Banner300x250Wrapper;
import com.android.fullhd.adssdk.model.v4.BannerAdaptiveWrapper;
import com.android.fullhd.adssdk.model.v4.BannerCollapsibleBottomWrapper;
import com.android.fullhd.adssdk.model.v4.BannerCollapsibleTopWrapper;
import com.android.fullhd.adssdk.model.v4.InterstitialSplashWrapper;
import com.android.fullhd.adssdk.model.v4.InterstitialWrapper;
import com.android.fullhd.adssdk.model.v4.NativeCollapsibleWrapper;
import com.android.fullhd.adssdk.model.v4.NativeWrapper;
import com.android.fullhd.adssdk.model.v4.OpenAppResumeWrapper;
import com.android.fullhd.adssdk.model.v4.OpenAppSplashWrapper;
import com.android.fullhd.adssdk.model.v4.RewardInterstitialWrapper;
import com.android.fullhd.adssdk.model.v4.RewardWrapper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class AdConfigParser {
    /**
     * Single shared parser; both parse methods are instance methods, so callers reach them through
     * this field.
     */
    public static final AdConfigParser instance = new AdConfigParser();
    /**
     * One Gson with default settings is reused by every parse and by getGson callers; Gson
     * instances are thread-safe, so concurrent parses can share it.
     */
    private static final Gson gson = new Gson();

    /**
     * Private so no other instance can be created with new; use instance.
     */
    private AdConfigParser() {}

    // Getter cho Gson
    public static Gson getGson() {
        // Hands out the same Gson the parsers use, so JSON read elsewhere follows the same default
        // rules.
        return gson;
    }

    // Parse phiên bản V3
    public final AdConfigModel parseAdConfigV3(String data) throws Exception {
        try {
            // Gson returns null for an empty input string, so this can return null instead of
            // throwing.
            return gson.fromJson(data, AdConfigModel.class);
        } catch (Exception e) {
            // Only the caught exception's message is copied into the new one, after the v3 label;
            // no cause is attached.
            throw new Exception("Gson convert check json file format v3: " + e.getMessage());
        }
    }

    // Parse phiên bản V4
    public final AdConfigModel parseAdConfigV4(String data) throws Exception {
        try {
            // If data is null or empty, Gson yields a null wrapper, and the first wrapper call in
            // the loop throws NullPointerException, which the catch below turns into a v4 error.
            AdConfigModelV4Wrapper wrapper = gson.fromJson(data, AdConfigModelV4Wrapper.class);
            // Filled in AdType declaration order, and within each type in the order of its JSON
            // list.
            List<AdModel> adList = new ArrayList<>();

            // Chuyển đổi từ wrapper V4 sang AdModel
            for (AdType type : AdType.values()) {
                // Every AdType constant is visited once, and each case calls getListAdsWrapper
                // again; if that holder is null, the first case reached throws and the whole parse
                // fails.
                switch (type) {
                    case InterSplash:
                        List<InterstitialSplashWrapper> interstitialSplashList = wrapper.getListAdsWrapper().getInterstitialSplash();
                        // A list absent from the JSON arrives as null and is skipped; an empty
                        // list adds nothing either.
                        if (interstitialSplashList != null) {
                            // Example: a list of two interstitial splash entries gives two
                            // AdModels, each with that entry's spaceName, ids and status plus
                            // InterSplash's getTypeName(). The loop variable type is effectively
                            // final per iteration, so each lambda tags items with the current
                            // constant.
                            adList.addAll(CollectionsKt.map(interstitialSplashList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case InterResume:
                        // Resume entries use the same InterstitialSplashWrapper type as splash
                        // entries; only the attached type name differs.
                        List<InterstitialSplashWrapper> interstitialResumeList = wrapper.getListAdsWrapper().getInterstitialResume();
                        if (interstitialResumeList != null) {
                            adList.addAll(CollectionsKt.map(interstitialResumeList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case OpenAppSplash:
                        List<OpenAppSplashWrapper> openSplashList = wrapper.getListAdsWrapper().getOpenAppSplash();
                        if (openSplashList != null) {
                            adList.addAll(CollectionsKt.map(openSplashList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case OpenAppResume:
                        List<OpenAppResumeWrapper> openResumeList = wrapper.getListAdsWrapper().getOpenAppResume();
                        if (openResumeList != null) {
                            adList.addAll(CollectionsKt.map(openResumeList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case Inter:
                        List<InterstitialWrapper> interstitialList = wrapper.getListAdsWrapper().getInterstitial();
                        if (interstitialList != null) {
                            adList.addAll(CollectionsKt.map(interstitialList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case Native:
                        List<NativeWrapper> nativeList = wrapper.getListAdsWrapper().getNative();
                        if (nativeList != null) {
                            adList.addAll(CollectionsKt.map(nativeList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case Banner300x250:
                        List<Banner300x250Wrapper> banner300x250List = wrapper.getListAdsWrapper().getBanner300x250();
                        if (banner300x250List != null) {
                            adList.addAll(CollectionsKt.map(banner300x250List, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case BannerAdaptive:
                        List<BannerAdaptiveWrapper> bannerAdaptiveList = wrapper.getListAdsWrapper().getBannerAdaptive();
                        if (bannerAdaptiveList != null) {
                            adList.addAll(CollectionsKt.map(bannerAdaptiveList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case BannerCollapsibleTop:
                        List<BannerCollapsibleTopWrapper> bannerCollapsibleTopList = wrapper.getListAdsWrapper().getBannerCollapsibleTop();
                        if (bannerCollapsibleTopList != null) {
                            adList.addAll(CollectionsKt.map(bannerCollapsibleTopList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case BannerCollapsibleBottom:
                        List<BannerCollapsibleBottomWrapper> bannerCollapsibleBottomList = wrapper.getListAdsWrapper().getBannerCollapsibleBottom();
                        if (bannerCollapsibleBottomList != null) {
                            adList.addAll(CollectionsKt.map(bannerCollapsibleBottomList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case Rewarded:
                        // The Rewarded constant reads the wrapper's reward list, and RewardInter
                        // reads getRewardInterstitial; the enum and getter names differ, so keep
                        // each pair matched when editing.
                        List<RewardWrapper> rewardList = wrapper.getListAdsWrapper().getReward();
                        if (rewardList != null) {
                            adList.addAll(CollectionsKt.map(rewardList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case RewardInter:
                        List<RewardInterstitialWrapper> rewardInterstitialList = wrapper.getListAdsWrapper().getRewardInterstitial();
                        if (rewardInterstitialList != null) {
                            adList.addAll(CollectionsKt.map(rewardInterstitialList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    case NativeCollapsible:
                        List<NativeCollapsibleWrapper> nativeCollapsibleList = wrapper.getListAdsWrapper().getNativeCollapsible();
                        if (nativeCollapsibleList != null) {
                            adList.addAll(CollectionsKt.map(nativeCollapsibleList, item -> new AdModel(
                                    item.getSpaceName(), item.getIds(), type.getTypeName(), item.getStatus())));
                        }
                        break;
                    default:
                        // Reached only for an AdType constant with no case above. Since the loop
                        // visits every constant, adding one without a case makes every V4 parse
                        // throw, which the catch below reports as a v4 format error.
                        throw new NoWhenBranchMatchedException();
                }
            }
            // Even when every list is null, the model gets an empty, non-null list;
            // versionNameDisable is passed through unchecked.
            return new AdConfigModel(wrapper.getVersionNameDisable(), adList);
        } catch (Exception e) {
            // Gson syntax errors, null-pointer failures from a missing wrapper or list holder, and
            // the no-branch error all end up here and are rethrown the same way, keeping only the
            // message.
            throw new Exception("Gson convert check json file format v4: " + e.getMessage());
        }
    }
}
