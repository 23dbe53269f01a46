/*
 * Holds the creation lambdas that ModuleBuilder registers with Koin, one per bound type, and each
 * property's type argument, not its name, tells which class it builds. A lambda runs with a Koin
 * scope as receiver and the caller's parameters as argument, and only when the container has to
 * build that type. How often that happens depends on whether ModuleBuilder declares it as single,
 * factory or viewModel. Dependencies come from the same container through get, chiefly the Android
 * Context.
 */
package app.di

import android.content.Context
import app.dialog.AppConfig
import app.dialog.PaymentService
import app.dialogs.KoinComponentHolder
import app.dialogs.WxSdkService
import app.flash.FlashController
import app.ocr.OcrClient
import app.ocr.api.OcrService
import app.service.AppService
import app.service.AppServiceImpl
import app.startup.AdConfig
import app.startup.ClientConfig
import app.startup.LauncherView
import app.startup.RewardTipHolder
import com.ralterix.android.word.ui.TabSwitchInsertAdViewModel
import com.ralterix.android.word.viewmodel.AlbumViewModel
import com.ralterix.android.word.viewmodel.CameraViewModel
import com.ralterix.android.word.viewmodel.FileDetailViewModel
import com.ralterix.android.word.viewmodel.FreeAdViewModel
import com.ralterix.android.word.viewmodel.ImageProcessViewModel
import com.ralterix.android.word.viewmodel.LoginViewModel
import com.ralterix.android.word.viewmodel.MemoViewModel
import com.ralterix.android.word.viewmodel.PdfPagerViewModel
import com.ralterix.android.word.viewmodel.StorageExplorerViewModel
import com.ralterix.android.word.viewmodel.TransferFileViewModel
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import com.ralterix.android.word.viewmodel.VipViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.core.definition.Definition

object DefinitionFactory {
    /**
     * Builds ClientConfig from the container's Context; if no Context is bound, Koin throws when
     * this singleton is first requested, not when the module loads.
     */
    val contextServiceDef: Definition<ClientConfig> = { ClientConfig(get<Context>()) }
    /**
     * AdConfig, LauncherView and RewardTipHolder need nothing from the container, so their lambdas
     * ignore both scope and parameters.
     */
    val permissionServiceDef: Definition<AdConfig> = { AdConfig() }
    val storageServiceDef: Definition<LauncherView> = { LauncherView() }
    val fileServiceDef: Definition<RewardTipHolder> = { RewardTipHolder() }
    /**
     * Typed as OcrService but builds OcrClient, so consumers that ask for the interface receive
     * this implementation, and a request for OcrClient itself finds no binding here.
     */
    val ocrClientDef: Definition<OcrService> = { OcrClient(get<Context>()) }
    val defaultServiceDef: Definition<DefaultService> = { DefaultService() }
    /**
     * This StartDependencies is the receiver of initBlock, which reads its repository and
     * dictionaryViewModel; being a single, every caller sees the same instance.
     */
    val defaultHelperDef: Definition<StartDependencies> = { StartDependencies() }
    val paymentServiceDef: Definition<PaymentService> = { PaymentService() }
    /**
     * Creates the WeChat API object with the app id from AppConfig and signature checking turned
     * on; it is declared single, so all consumers share one instance.
     */
    val wxApiDef: Definition<IWXAPI> = {
        WXAPIFactory.createWXAPI(get<Context>(), AppConfig.wechatAppId, true)
    }
    val wxSdkServiceDef: Definition<WxSdkService> = { WxSdkService() }
    val fileProviderDef: Definition<FlashController> = { FlashController(get<Context>()) }
    /**
     * Used by a factory declaration, so every request builds a new KoinComponentHolder.
     */
    val factoryPageDef: Definition<KoinComponentHolder> = { KoinComponentHolder() }
    /**
     * The ViewModel lambdas take nothing from the container; Koin's viewModel declaration keeps
     * each instance in the requesting ViewModelStore across configuration changes.
     */
    val imageProcessViewModelDef: Definition<ImageProcessViewModel> = { ImageProcessViewModel() }
    val fileDetailViewModelDef: Definition<FileDetailViewModel> = { FileDetailViewModel() }
    val memoViewModelDef: Definition<MemoViewModel> = { MemoViewModel() }
    val freeAdViewModelDef: Definition<FreeAdViewModel> = { FreeAdViewModel() }
    val tabSwitchViewModelDef: Definition<TabSwitchInsertAdViewModel> = { TabSwitchInsertAdViewModel() }
    val loginViewModelDef: Definition<LoginViewModel> = { LoginViewModel() }
    val userInfoViewModelDef: Definition<UserInfoViewModel> = { UserInfoViewModel() }
    val vipViewModelDef: Definition<VipViewModel> = { VipViewModel() }

    // An Int parameter must be supplied; its value is not passed on.
    val storageExplorerViewModelDef: Definition<StorageExplorerViewModel> = { params ->
        params.get<Int>()
        StorageExplorerViewModel()
    }
    val transferFileViewModelDef: Definition<TransferFileViewModel> = { TransferFileViewModel() }
    val pdfPagerViewModelDef: Definition<PdfPagerViewModel> = { PdfPagerViewModel() }
    val cameraViewModelDef: Definition<CameraViewModel> = { CameraViewModel() }
    val albumViewModelDef: Definition<AlbumViewModel> = { AlbumViewModel() }
    /**
     * Binds the AppService interface to AppServiceImpl built with the container's Context.
     */
    val appServiceDef: Definition<AppService> = { AppServiceImpl(get<Context>()) }
}
