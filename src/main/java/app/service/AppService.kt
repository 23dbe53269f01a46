package app.service

import app.account.AccountService

/** The Koin modules' names for the account service: registered as AppService, built as AppServiceImpl. */
typealias AppService = AccountService
typealias AppServiceImpl = AccountService
