/*
 * Lists the reasons an ad action can be refused or can fail, as a sealed hierarchy so callers can
 * match every case. Fixed causes are singleton objects. Causes that need detail are classes that
 * build their argument into message, such as a Mobile Ads AdError's message, domain and code.
 * toString puts the runtime class name in front of the message.
 */
package com.android.fullhd.adssdk.model

import com.google.android.gms.ads.AdError

sealed class AdSDKError(val message: String?) {
    object Premium : AdSDKError("Premium")
    object NoInternet : AdSDKError("No Internet")
    object TimeoutLoad : AdSDKError("Timeout loading")
    object IdAdsNotValidate : AdSDKError("Id Ads not valid may by id ads  is null or blank")
    object AdHasBeenShowed :
        AdSDKError("Ads has been shown or ads view null, you must be call loading new ads")

    object NotInHasMapCache : AdSDKError("Ads not in has map cache, you must be call load first")

    object AdIsLoading : AdSDKError("Ads is loading,Function not wait loading done -> not run ")

    object AdIsError : AdSDKError("Ads is error, Current state ads is error, you need call new ads ")

    object HaveAdFullScreenShowing : AdSDKError("Have ad full screen showing on top, prevent show override")
    object DisableByConfig :
        AdSDKError("Disable By Config,Please check version disabled or check ads status ")

    class FailedToLoad(adError: AdError) :
        AdSDKError("[message = ${adError.message}, domain = ${adError.domain}, code = ${adError.code}]")

    class FailedToShow(adError: AdError) :
        AdSDKError("[message = ${adError.message}, domain = ${adError.domain}, code = ${adError.code}]")

    /**
     * A null spaceName is printed as the text null.
     */
    class NotDefineConfig(spaceName: String?) :
        AdSDKError("SpaceName $spaceName not define in ad config, please check again !")

    class PreventAction(message: String) : AdSDKError("Prevent this action because $message")

    object CouldNotFindActivityShowAd : AdSDKError(
        "Could not find activity show ads. Try use fun [registerProcessLifeOwner, registerActivityLifecycle, addCurrentToListActivityInProcess] to add activity show ad"
    )

    class AdExpired(message: String) : AdSDKError("Ads are no longer valid, paid after this time $message")
    object WrongAdType : AdSDKError("Wrong Ad Type")
    /**
     * A null time is printed as the text null.
     */
    class TimeBetweenShowAd(time: String?) : AdSDKError("Time between show ad $time")


    /**
     * For example, NoInternet prints as "NoInternet --> [No Internet]".
     */
    override fun toString(): String {
        return "${this.javaClass.simpleName} --> [$message]"
    }

}
