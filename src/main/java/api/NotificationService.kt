package api

interface NotificationService
