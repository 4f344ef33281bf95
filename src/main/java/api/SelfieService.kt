package api

interface SelfieService
